/*
 * Builds each chip's key by passing the index and its feed to key.
 */
package com.sysalin.tv.ui.screens.youtube

internal class FeedChipKey(val key: (Int, YtFeed) -> Any, val items: List<YtFeed>) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
