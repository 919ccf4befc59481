/*
 * Loads the next page of an existing search from its continuation token. It parses in video mode
 * only for the VIDEOS filter and keeps only the first row for each identity key.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.SearchFilter

private suspend fun searchContinuation(
    token: String,
    filter: SearchFilter,
): YtMusicRepository.SearchPage {
    val page = InnertubeParser.parseSearchPage(
        Innertube.searchContinuation(token),
        filter == SearchFilter.VIDEOS
    )
    return YtMusicRepository.SearchPage(
        rows = page.rows.distinctBy(YtMusicRepository::identityKey),
        continuation = page.continuation
    )
}
