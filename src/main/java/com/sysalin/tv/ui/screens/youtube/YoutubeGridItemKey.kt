/*
 * Maps a grid index to a key built from the index and its item.
 */
package com.sysalin.tv.ui.screens.youtube

class YoutubeGridItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
