/*
 * Turns a per-item key function into the index-based key lookup that LazyListScope.items takes.
 * Indices must lie within items.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.data.model.ShelfItem

internal class SpotifyHomeShelfKey(
    private val key: (ShelfItem) -> Any,
    private val items: List<ShelfItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
