/*
 * Binds one shelf item and its shelf, so that a card click reports the item together with the
 * shelf title to the shared callback.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.ShelfItem

internal class SpotifyHomeShelfItemClick(
    private val onItemClick: (ShelfItem, String) -> Unit,
    private val item: ShelfItem,
    private val shelf: HomeShelf
) : () -> Unit {
    override fun invoke() {
        onItemClick(item, shelf.title)
    }
}
