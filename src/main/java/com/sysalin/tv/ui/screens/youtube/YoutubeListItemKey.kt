/*
 * Lets a lazy list get each item's key from its index.
 */
package com.sysalin.tv.ui.screens.youtube

class YoutubeListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
