/*
 * Composes one card of a home shelf row. It marks the card when the card's item is the current
 * song and when that song is also playing, and wires the click to report the item with the shelf
 * title.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.ShelfItem
import com.vellenix.plus.music.data.model.Song

internal class SpotifyHomeShelfItemContent(
    private val items: List<ShelfItem>,
    private val currentSong: Song?,
    private val isPlaying: Boolean,
    private val onItemClick: (ShelfItem, String) -> Unit,
    private val shelf: HomeShelf
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // An item matches only on a non-null videoId. With no current song, or with an item that
        // has no videoId, isCurrent is false.
        val isCurrent = currentSong?.let { item.videoId != null && item.videoId == it.videoId } ?: false
        // For example, equal ids while paused give isCurrent true and isCurrentPlaying false.
        val isCurrentPlaying = isCurrent && isPlaying
        SpotifyShelfCard(
            item, isCurrentPlaying, isCurrent,
            onClick = SpotifyHomeShelfItemClick(
                onItemClick = onItemClick,
                item = item,
                shelf = shelf
            )
        )
    }
}
