/*
 * Requests the watch-next response for a video and parses its queue into songs for radio.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.Song

internal suspend fun fetchRadio(videoId: String): List<Song> =
    InnertubeParser.parseWatchQueue(Innertube.next(videoId))
