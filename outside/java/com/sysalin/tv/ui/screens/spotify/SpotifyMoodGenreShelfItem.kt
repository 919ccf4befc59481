/*
 * Draws one mood or genre shelf as a bold 19 sp title over a horizontal lazy row of its songs. The
 * parent list builds it once and calls it for each index, and a click passes only the chosen song.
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

internal class SpotifyMoodGenreShelfItem(
    private val items: List<HomeShelf>,
    private val onItemClick: (Song) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the parent must only pass indices within its item
        // count.
        val shelf = items[index]
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = shelf.title,
                color = Color.White,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
            )
            LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // The row is filled from this shelf alone, and each click forwards only the song
                // to onItemClick.
                moodGenreShelfSongs(shelf, onItemClick)
            }
        }
    }
}
