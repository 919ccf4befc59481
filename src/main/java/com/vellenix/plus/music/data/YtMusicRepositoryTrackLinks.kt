package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.Song

/**
 * Looks up the watch queue's entry for this exact videoId.
 */
internal suspend fun YtMusicRepository.fetchTrackLinks(videoId: String): Song =
    InnertubeParser.parseWatchQueue(Innertube.next(videoId))
        .firstOrNull { it.videoId == videoId }
        ?: error("no watch entry for $videoId")
