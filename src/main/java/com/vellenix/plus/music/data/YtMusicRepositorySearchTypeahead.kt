/*
 * Parses a typeahead response as a search page, passing false for the flag that the search path
 * sets only for the videos filter.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.YtMusicRepository.SearchPage
import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser

internal suspend fun YtMusicRepository.fetchSearchTypeahead(input: String): SearchPage {
    val parsed = InnertubeParser.parseSearchPage(Innertube.searchTypeahead(input), false)
    // Keeps the first row for each identityKey, and passes the continuation through unchanged.
    return SearchPage(parsed.rows.distinctBy { identityKey(it) }, parsed.continuation)
}
