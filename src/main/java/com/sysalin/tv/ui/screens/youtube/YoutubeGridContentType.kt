/*
 * Gives every grid index a null content type after reading its item.
 */
package com.sysalin.tv.ui.screens.youtube

class YoutubeGridContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
