/*
 * Fills a home shelf's LazyRow with one lazy item per shelf item, each keyed by its id and title
 * and given a shared null content type. Every item is drawn by one item-content object, which is
 * built once per invocation.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.lazy.LazyListScope
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.ShelfItem
import com.vellenix.plus.music.data.model.Song

internal class SpotifyHomeShelfRowContent(
    private val shelf: HomeShelf,
    private val currentSong: Song?,
    private val isPlaying: Boolean,
    private val onItemClick: (ShelfItem, String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = shelf.items
        val content = SpotifyHomeShelfItemContent(items, currentSong, isPlaying, onItemClick, shelf)
        scope.items(
            count = items.size,
            key = SpotifyHomeShelfKey(SpotifyHomeShelfItemKey, items),
            contentType = SpotifyHomeShelfContentType(SpotifyHomeShelfNoContentType, items),
            itemContent = { index ->
                content(this, index)
            }
        )
    }
}
