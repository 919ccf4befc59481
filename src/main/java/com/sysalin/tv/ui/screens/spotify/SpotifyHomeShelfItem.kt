/*
 * Draws one shelf of a paged home feed: a bold white title above a horizontal lazy row of that
 * shelf's songs. The parent list builds one instance with the feed lists, playback state and
 * callbacks, then calls it for each index. The shelf comes from items, while the paging check
 * compares the index against the size of shelves.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.Song

internal class SpotifyHomeShelfItem(
    private val items: List<HomeShelf>,
    private val shelves: List<HomeShelf>,
    private val onLoadMore: () -> Unit,
    private val currentSong: Song?,
    private val isPlaying: Boolean,
    private val onItemClick: (HomeShelf, Song) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the parent must only pass indices within its item
        // count.
        val shelf = items[index]
        // Ask for more shelves once one of the last two is composed
        val isNearEnd = index >= shelves.size - 2

        if (isNearEnd) {
            // Keyed on shelves.size, so each qualifying item starts this once per list size; with
            // 10 shelves, indices 8 and 9 qualify, and after growth to 12 they no longer do.
            LaunchedEffect(shelves.size) {
                spotifyHomeLoadMore(onLoadMore)
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = shelf.title,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            // The end padding keeps the last card from sitting flush against the edge of the row.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                contentPadding = PaddingValues(end = 16.dp),
            ) {
                // The row gets currentSong and isPlaying, and a click hands back the shelf along
                // with the chosen song.
                homeShelfSongs(shelf, currentSong, isPlaying, onItemClick)
            }
        }
    }
}
