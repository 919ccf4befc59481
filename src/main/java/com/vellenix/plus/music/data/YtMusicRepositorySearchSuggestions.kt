/*
 * Requests suggestions for the typed input and returns the parser's list of suggestion strings.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser

internal suspend fun YtMusicRepository.fetchSearchSuggestions(input: String): List<String> =
    InnertubeParser.parseSearchSuggestions(Innertube.searchSuggestions(input))
