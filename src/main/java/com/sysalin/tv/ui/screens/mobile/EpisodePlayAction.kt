package com.sysalin.tv.ui.screens.mobile

import com.sysalin.tv.domain.model.Video

// Click action of an episode row in MobileDetailContent.
class EpisodePlayAction(
    private val onPlayEpisode: (Video) -> Unit,
    private val video: Video
) : Function0<Unit> {
    /**
     * Holds its own video, so each row plays the episode it was built for.
     */
    override fun invoke() = onPlayEpisode(video)
}
