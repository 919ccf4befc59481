package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.HomeShelf

/**
 * Fetches a single mood/genre destination page and returns its first-page shelves.
 *
 * The given [params] are passed through unchanged as the request's `params`. The whole page is
 * consumed as shelves via the common [InnertubeParser.parseHome] parser.
 *
 * Continuation is not followed; only the first-page shelves are returned.
 */
internal suspend fun fetchMoodGenreShelves(browseId: String, params: String): List<HomeShelf> =
    InnertubeParser.parseHome(Innertube.browse(browseId, params))
