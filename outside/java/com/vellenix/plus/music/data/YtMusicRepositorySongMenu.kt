/*
 * Fetches the next response for a video and parses its song menu; a null parse result throws
 * IllegalStateException through error.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.SongMenu

internal suspend fun YtMusicRepository.songMenu(videoId: String): SongMenu =
    InnertubeParser.parseSongMenu(Innertube.next(videoId), videoId)
        ?: error("no menu for $videoId")
