package com.sysalin.tv.ui.screens.youtube

import com.vellenix.plus.YoutubeInnerTube

// Abre o vídeo na posição dada dentro de uma lista fixa de vídeos.
internal fun videoListOpenAction(
    openVideo: (List<YoutubeInnerTube.YtVideo>, Int) -> Unit,
    videos: List<YoutubeInnerTube.YtVideo>,
    index: Int,
): () -> Unit = {
    openVideo(videos, index)
}
