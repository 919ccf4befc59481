/*
 * Gives every shelf item a null content type, so all items share one reuse pool.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.data.model.ShelfItem

internal object SpotifyHomeShelfNoContentType : (ShelfItem) -> Any? {
    override fun invoke(item: ShelfItem): Any? {
        return null
    }
}
