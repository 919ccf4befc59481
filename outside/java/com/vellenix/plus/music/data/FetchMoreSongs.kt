package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube

/**
 * Fetches the next page of an already-paged songs list.
 */
internal suspend fun fetchMoreSongs(token: String): YtMusicRepository.SongPage =
    YtMusicRepository.pageOf(Innertube.browseContinuation(token))
