package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.ArtistPage

/**
 * Browses an artist, parses the page, then fills in its songs and shelves
 * ([fetchArtistPageWithSongs]).
 */
suspend fun fetchArtistPage(browseId: String): ArtistPage =
    fetchArtistPageWithSongs(InnertubeParser.parseArtistPage(Innertube.browse(browseId)))
