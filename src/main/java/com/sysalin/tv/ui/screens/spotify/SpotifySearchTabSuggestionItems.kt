/*
 * Adds one row per search suggestion to a lazy list, each shown with a search icon; a tap passes
 * the suggestion to the selection callback.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

internal fun LazyListScope.SpotifySearchTabSuggestionItems(
    items: List<String>,
    onSelectSuggestion: (String) -> Unit,
) {
    // Unlike history rows, these rows get no remove action.
    items(items) { item ->
        SpotifySuggestionRow(
            item,
            icon = Icons.Default.Search,
            onClick = { onSelectSuggestion(item) },
        )
    }
}
