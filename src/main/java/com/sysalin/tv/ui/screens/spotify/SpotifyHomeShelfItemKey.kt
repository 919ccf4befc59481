/*
 * Derives a string key for each shelf item, used as its identity in a lazy list.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.data.model.ShelfItem

internal object SpotifyHomeShelfItemKey : (ShelfItem) -> Any {
    // Video id, or browse id when there is none, joined with the title
    override fun invoke(item: ShelfItem): Any {
        // If both ids are null, the key starts with the text "null".
        return "${item.videoId ?: item.browseId}_${item.title}"
    }
}
