/*
 * Draws one grid cell as a video card and, when it is clicked, opens the current search results at
 * that cell's index.
 */
package com.sysalin.tv.ui.screens.youtube

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.vellenix.plus.YoutubeInnerTube

class YoutubeGridItemContent(
    private val items: List<Any?>,
    private val openVideo: (List<YoutubeInnerTube.YtVideo>, Int) -> Unit,
    private val searchResults: MutableState<List<YoutubeInnerTube.YtVideo>>
) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // This cast throws ClassCastException for any item that is not a YtVideo, so items must
        // hold only videos.
        val video = items[index] as YoutubeInnerTube.YtVideo
        // The click reads searchResults.value when it fires, not when the cell is composed, and
        // reuses the grid index, so items and search results must share order.
        YoutubeVideoCard(
            video = video,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                openVideo(searchResults.value, index)
            }
        )
    }
}
