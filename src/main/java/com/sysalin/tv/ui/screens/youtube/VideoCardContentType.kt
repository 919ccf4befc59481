/*
 * Gives every video index the content type null; indexing items first throws for an out-of-range
 * index.
 */
package com.sysalin.tv.ui.screens.youtube

import com.vellenix.plus.YoutubeInnerTube

internal class VideoCardContentType(
    val items: List<YoutubeInnerTube.YtVideo>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
