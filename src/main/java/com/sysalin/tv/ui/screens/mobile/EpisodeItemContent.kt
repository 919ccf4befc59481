/*
 * Renders one row of the episode list from captured lists and maps, given the item index. It looks
 * up progress by a season/episode key, turns it into a fraction and checks whether the episode is
 * watched. The result goes, with a remembered click action, to EpisodeRow.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

// Item content of the episode list in MobileDetailContent.
class EpisodeItemContent(
    private val items: List<Video>,
    private val episodeProgress: Map<Pair<Int, Int>, WatchProgress?>,
    private val meta: Meta,
    private val watchedEpisodes: Set<Pair<Int, Int>>,
    private val onPlayEpisode: (Video) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val video = items[index]
        // A missing season or episode number becomes 0, so an episode with both null is keyed (0,
        // 0) and can share an entry with other unnumbered episodes.
        val key = (video.season ?: 0) to (video.episode ?: 0)
        val wp = episodeProgress[key]
        // A zero or negative duration gives null instead of dividing by zero. For example,
        // position 1500 of duration 1000 gives 1.5, which is clamped to 1.
        val progress = if (wp != null && wp.duration > 0L) {
            (wp.position.toFloat() / wp.duration).coerceIn(0f, 1f)
        } else {
            null
        }
        val fallback = meta.backdropFallback()
        val isCompleted = key in watchedEpisodes
        // Keyed on the callback and the video, so the same action object is reused across
        // recompositions until either one changes.
        val onClick = remember(onPlayEpisode, video) { EpisodePlayAction(onPlayEpisode, video) }
        EpisodeRow(video, fallback, progress, isCompleted, onClick)
    }
}
