package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser

/**
 * Fetches a playlist page and reports whether it is owned, as decided by
 * [InnertubeParser.parsePlaylistOwned].
 */
internal suspend fun fetchPlaylistOwned(browseId: String): Boolean =
    InnertubeParser.parsePlaylistOwned(Innertube.browse(browseId))
