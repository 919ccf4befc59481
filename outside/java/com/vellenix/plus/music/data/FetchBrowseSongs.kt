/*
 * Loads one browse page and picks its parser by the id's prefix.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser

suspend fun fetchBrowseSongs(browseId: String): YtMusicRepository.SongPage {
    val json = Innertube.browse(browseId)
    // Only MPREb ids use the album parser; every other id, including VL ones, uses pageOf.
    var page = if (browseId.startsWith("MPREb"))
        YtMusicRepository.albumPageOf(json) else YtMusicRepository.pageOf(json)
    // A user playlist (VL…): expose its owned state.
    if (browseId.startsWith("VL")) {
        // Reuses the same JSON, so ownership costs no second request.
        page = page.copy(ownedPlaylist = InnertubeParser.parsePlaylistOwned(json))
    }
    return page
}
