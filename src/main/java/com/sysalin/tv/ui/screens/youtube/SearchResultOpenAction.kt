package com.sysalin.tv.ui.screens.youtube

import androidx.compose.runtime.MutableState
import com.vellenix.plus.YoutubeInnerTube

// Abre o vídeo na posição dada dentro dos resultados de busca atuais.
internal fun searchResultOpenAction(
    openVideo: (List<YoutubeInnerTube.YtVideo>, Int) -> Unit,
    index: Int,
    searchResults: MutableState<List<YoutubeInnerTube.YtVideo>>,
): () -> Unit = {
    openVideo(searchResults.value, index)
}
