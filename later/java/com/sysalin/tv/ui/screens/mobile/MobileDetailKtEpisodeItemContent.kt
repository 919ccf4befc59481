package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

// Item content of the episode list in MobileDetailContent.
class MobileDetailKtEpisodeItemContent(
    private val items: List<Video>,
    private val episodeProgress: Map<Pair<Int, Int>, WatchProgress>,
    private val meta: Meta,
    private val watchedEpisodes: Set<Pair<Int, Int>>,
    private val onPlayEpisode: (Video) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Each argument has a two-bit field in changed: scope uses 6, index uses 0x30. A zero
        // field means unknown, so the composer is asked. 4 and 32 mark changed, 2 and 16
        // unchanged.
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            val video = items[index]
            composer.startReplaceGroup(1243487141)
            // A missing season or episode becomes 0, so a video lacking both shares key (0, 0)
            // with any other such video.
            val key = (video.season ?: 0) to (video.episode ?: 0)
            val wp = episodeProgress[key]
            // Example: position 30000 over duration 60000 gives 0.5. A position past the duration
            // clamps to 1. A zero duration gives null, which avoids dividing by zero.
            val progress = if (wp != null && wp.duration > 0L) {
                (wp.position.toFloat() / wp.duration).coerceIn(0f, 1f)
            } else {
                null
            }
            val fallback = backdropFallback(meta)
            val isCompleted = key in watchedEpisodes
            // The click action is rebuilt when the callback or the video changes, so a reused row
            // never plays the previous video.
            val invalid = composer.changed(onPlayEpisode) or composer.changed(video)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = MobileDetailKtMobileDetailContentEpisodePlayAction(onPlayEpisode, video)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            EpisodeRow(video, fallback, progress, isCompleted, onClick as () -> Unit, composer, 0)
            // Must close the group opened above before returning, or the group structure no longer
            // matches.
            composer.endReplaceGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
