/*
 * Draws one shelf as an entry of an outer lazy list. The index picks the shelf, which gives a bold
 * white title and, below it, a horizontally scrolling LazyRow whose content is built by
 * ShelfRowContent from the same shelf and the open callback. The LazyItemScope argument is not
 * used. The Column adds a 14 dp gap above and 12 dp between the title and the row.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.ShelfItem

private class SpotifyDetailShelfRowItem(
    private val items: List<HomeShelf>,
    private val onOpenShelfItem: (ShelfItem) -> Unit
) : @Composable (LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below items.size, so the outer list's item count has to come from this
        // same list.
        val shelf = items[index]
        Column(
            modifier = Modifier.padding(top = 14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                shelf.title,
                color = Color.White,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold
            )
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                content = ShelfRowContent(shelf = shelf, onOpenShelfItem = onOpenShelfItem)
            )
        }
    }
}
