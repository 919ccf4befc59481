/*
 * Handles picking a category by storing its id as the selection. Only when that id actually
 * changes does it launch a scroll of the item grid back to its first item.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import com.sysalin.tv.core.iptv.IptvCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CategorySelectAction(
    private val category: IptvCategory,
    private val scope: CoroutineScope,
    private val selected: MutableState<String?>,
    private val itemScroll: LazyGridState,
) : Function0<Unit> {
    override fun invoke() {
        if (selected.value != category.id) {
            selected.value = category.id
            scope.launch {
                itemScroll.scrollToItem(0)
            }
        }
    }
}
