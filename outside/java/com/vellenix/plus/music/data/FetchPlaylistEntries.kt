package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.Song

/**
 * Fetches every row of a playlist, in order, keyed by each row's setVideoId.
 */
internal suspend fun fetchPlaylistEntries(browseId: String): List<Song> {
    val entries = linkedMapOf<String, Song>() // setVideoId → row, LinkedHashMap = playlist order
    var first = Innertube.browse(browseId)
    var pages = 0

    while (true) {
        val page = InnertubeParser.parsePlaylistShelf(first) ?: break
        for (s in page.songs) {
            // Every row must carry a setVideoId; otherwise the whole fetch fails.
            val sv = s.setVideoId ?: error("playlist entry without an id")
            // A setVideoId seen again on a later page keeps its first row and position.
            entries.putIfAbsent(sv, s)
        }
        val token = page.continuation ?: break
        // Caps the number of continuation pages that are followed.
        if (++pages >= 10) error("playlist too long to reorder")
        first = Innertube.browseContinuation(token)
    }

    return entries.values.toList()
}
