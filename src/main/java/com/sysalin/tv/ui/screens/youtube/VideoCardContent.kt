package com.sysalin.tv.ui.screens.youtube

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.vellenix.plus.YoutubeInnerTube

// Card for the video at [index]; tapping it opens that video.
@Composable
internal fun VideoCardContent(
    items: List<YoutubeInnerTube.YtVideo>,
    openVideo: (Int) -> Unit,
    index: Int,
) {
    val video = items[index]
    YoutubeFeedCard(
        video,
        remember(openVideo, index) { { openVideo(index) } })
}
