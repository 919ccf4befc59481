/*
 * Browses the given id and parses the response into a library state; any failure reaches the
 * caller uncaught.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.LibraryState

private suspend fun releaseLibraryState(browseId: String): LibraryState =
    InnertubeParser.parseLibraryState(Innertube.browse(browseId))
