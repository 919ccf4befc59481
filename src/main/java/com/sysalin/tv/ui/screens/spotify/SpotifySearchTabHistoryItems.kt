/*
 * Adds one row per search history entry to a lazy list, each shown with a history icon; a tap
 * passes the entry to selection, and the remove action passes it to history removal.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History

internal fun LazyListScope.SpotifySearchTabHistoryItems(
    items: List<String>,
    onSelectSuggestion: (String) -> Unit,
    onRemoveHistory: (String) -> Unit,
) {
    // With no key given, rows are keyed by their position.
    items(items) { item ->
        SpotifySuggestionRow(
            item,
            icon = Icons.Default.History,
            onClick = { onSelectSuggestion(item) },
            onRemove = { onRemoveHistory(item) },
        )
    }
}
