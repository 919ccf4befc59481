/*
 * Derives each card's key by passing the index and its video to the supplied key function.
 */
package com.sysalin.tv.ui.screens.youtube

import com.vellenix.plus.YoutubeInnerTube

internal class VideoCardKey(
    val key: (Int, YoutubeInnerTube.YtVideo) -> Any,
    val items: List<YoutubeInnerTube.YtVideo>,
) : (Int) -> Any {
    /**
     * items[index] throws for an out-of-range index before key runs.
     */
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
