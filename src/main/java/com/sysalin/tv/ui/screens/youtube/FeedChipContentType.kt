package com.sysalin.tv.ui.screens.youtube

internal class FeedChipContentType(val items: List<YtFeed>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // Read only for its bounds check; every chip shares the null content type.
        items[p1]
        return null
    }
}
