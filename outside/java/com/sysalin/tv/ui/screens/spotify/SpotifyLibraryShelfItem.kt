/*
 * Draws one shelf of a library screen as a bold 19 sp title over a horizontal lazy row of its
 * songs. The parent list builds it once with the shelves and an open callback, then calls it for
 * each index.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.Song

internal class SpotifyLibraryShelfItem(
    private val items: List<HomeShelf>,
    private val onOpenShelfItem: (Song) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so indices must stay within the parent's item count.
        val shelf = items[index]
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = shelf.title,
                color = Color.White,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
            )
            LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // A click passes only the song to onOpenShelfItem, without the shelf it came from.
                libraryShelfSongs(shelf, onOpenShelfItem)
            }
        }
    }
}
