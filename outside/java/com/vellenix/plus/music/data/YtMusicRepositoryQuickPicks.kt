/*
 * Builds a song list for a quick-picks view by trying looser and looser sources and returning the
 * first one that is not empty. The home feed is fetched once, and its shelves are reused by every
 * stage. songs() turns shelf items into songs, dropping items with no video id and, when given a
 * set, any excluded ids. distinctSongs() keeps the first song for each video id.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.ShelfItem
import com.vellenix.plus.music.data.model.Song

private suspend fun quickPicks(excludeSongIds: Set<String>): List<Song> {
    // Shelves of the home feed; empty when the request fails.
    val home = runCatching { Innertube.browse("FEmusic_home") }.getOrNull()
        ?.let(InnertubeParser::parseHome).orEmpty()

    // The first shelf whose title matches any keyword wins, even if all its songs are excluded; in
    // that case the later stages run.
    val personalized = home.firstOrNull { shelf ->
        listOf("quick", "pick", "mix", "recommend").any { shelf.title.contains(it, ignoreCase = true) }
    }?.items?.songs(excludeSongIds).orEmpty()
    if (personalized.isNotEmpty()) return personalized

    // With two or more shelves, the first is skipped along with any history-like shelves. A lone
    // shelf is used whole, even if its title looks like history.
    val discovery = (if (home.size > 1) {
        home
            .drop(1)
            .filterNot { shelf ->
                listOf("recent", "history", "listen again").any { shelf.title.contains(it, ignoreCase = true) }
            }
    } else {
        home
    })
        .flatMap { it.items.songs(excludeSongIds) }
        .distinctSongs()
    if (discovery.isNotEmpty()) return discovery

    // This list keeps excluded songs so it can still be returned at the very end if the
    // new-releases request fails or yields nothing.
    val unfilteredHome = home.flatMap { it.items.songs(null) }.distinctSongs()
    val homeSongs = unfilteredHome.filterNot { it.videoId in excludeSongIds }
    if (homeSongs.isNotEmpty()) return homeSongs

    // Last resort: home songs without the exclusion filter.
    return runCatching { YtMusicRepository.shelvesOf("FEmusic_new_releases") }.getOrNull()
        ?.flatMap { it.items.songs(excludeSongIds) }
        ?.distinctSongs()
        ?.takeIf { it.isNotEmpty() }
        ?: unfilteredHome
}

private fun List<ShelfItem>.songs(exclude: Set<String>?): List<Song> = mapNotNull { item ->
    val id = item.videoId ?: return@mapNotNull null
    // A null set means nothing is excluded.
    if (exclude != null && id in exclude) return@mapNotNull null
    Song(id, item.title, InnertubeParser.artistFromSubtitle(item.subtitle), item.thumbnailUrl)
}

private fun List<Song>.distinctSongs(): List<Song> = distinctBy { it.videoId }
