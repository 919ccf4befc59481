/*
 * Gives every chip index the content type null, after bounds-checking the index.
 */
package com.sysalin.tv.ui.screens.youtube

internal class FeedChipContentType(val items: List<YtFeed>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
