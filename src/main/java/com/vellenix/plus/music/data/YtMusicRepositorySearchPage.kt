package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.YtMusicRepository.SearchPage
import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.SearchFilter

/**
 * Runs the per-filter search, deduped, and returns a [SearchPage] with the page's continuation.
 */
internal suspend fun YtMusicRepository.searchPage(
    query: String,
    filter: SearchFilter,
    anonymous: Boolean,
): SearchPage {
    val response = Innertube.search(query, filter.params, anonymous)
    // Only the VIDEOS filter passes true to the parser; every other filter passes false.
    val parsed = InnertubeParser.parseSearchPage(response, filter == SearchFilter.VIDEOS)
    // The continuation is passed through as parsed, so dedupe covers this page only.
    // Dedupe rows by identity key, keeping the first occurrence.
    return SearchPage(parsed.rows.distinctBy { identityKey(it) }, parsed.continuation)
}
