/*
 * Does the same index adaptation for content types: it looks the item up by index and passes it to
 * the given function.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.data.model.ShelfItem

internal class SpotifyHomeShelfContentType(
    private val contentType: (ShelfItem) -> Any?,
    private val items: List<ShelfItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
