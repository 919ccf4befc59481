/*
 * Draws one category row of a lazy list as a focusable, clickable tile. The class holds the
 * category lists, the shared selection, the grid scroll state and the counts. Invoking it with an
 * item scope and an index draws the row at that index. A click writes the category id into the
 * shared selection and scrolls the item grid back to its first item.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.ui.theme.SysalinColorScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every row reads the same fields. selectedDelegate holds the selected category id, or null when
 * none is selected. categoryCounts maps category ids to item totals.
 */
class IptvCategoryItem(
    private val items: List<IptvCategory>,
    private val shownCategories: List<IptvCategory>,
    private val firstCategoryFocus: FocusRequester,
    private val colors: SysalinColorScheme,
    private val selectedDelegate: MutableState<String?>,
    private val scope: CoroutineScope,
    private val itemScroll: LazyGridState,
    private val categoryCounts: SnapshotStateMap<String, Int>,
) {
    /**
     * The index must be valid for items, because an out-of-range index makes the list lookup
     * throw.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val category = items[index]
        // Focus is tracked per row and kept across recompositions. It drives both the background
        // highlight and the border.
        var isFocused by remember { mutableStateOf(false) }
        // Selection compares ids, so two categories that share an id would both show as selected.
        val selected = selectedDelegate.value == category.id
        // Only the row whose id matches the first shown category's id gets firstCategoryFocus, so
        // focus can be requested on the top of the visible list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (category.id == shownCategories.firstOrNull()?.id) Modifier.focusRequester(firstCategoryFocus) else Modifier)
                .onFocusChanged { isFocused = it.isFocused }
                .background(if (isFocused || selected) colors.backgroundElevated else Color.Transparent, RoundedCornerShape(10.dp))
                .border(if (isFocused) 2.dp else 0.dp, if (isFocused) colors.primary else Color.Transparent, RoundedCornerShape(10.dp))
                .clickable {
                    // Writing the shared state recomposes every row that reads it, so the
                    // previously selected row loses its highlight.
                    selectedDelegate.value = category.id
                    // scrollToItem suspends, so it runs in a coroutine. Index 0 brings the grid
                    // back to its first item after the selection changes.
                    scope.launch { itemScroll.scrollToItem(0) }
                }
                .padding(11.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the name the width the count leaves free. The name can wrap to
                // two lines before it is cut with an ellipsis.
                Text(category.name, modifier = Modifier.weight(1f), color = if (selected || isFocused) colors.textPrimary else colors.textSecondary, overflow = TextOverflow.Ellipsis, maxLines = 2)
                // A category with no entry in categoryCounts shows an ellipsis character. A stored
                // count of 42 shows as "42".
                Text(categoryCounts[category.id]?.toString() ?: "…", color = if (selected) colors.primary else colors.textSecondary, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
