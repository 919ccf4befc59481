package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.model.HomeFeed
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.SearchFilter
import com.vellenix.plus.music.data.model.SearchResult
import com.vellenix.plus.music.data.model.Song

/** The music section's data, from the service's innertube API; each call's failure is its Result. */
object YtMusicRepository {
    /** A page of search rows and the token of the next one. */
    data class SearchPage(val rows: List<SearchResult>, val continuation: String?)

    /** Rows of one track or one page are the same row. */
    fun identityKey(row: SearchResult): Any = row.videoId ?: row.browseId ?: row.title

    suspend fun home(): Result<HomeFeed> = runCatching {
        val root = Innertube.browse("FEmusic_home")
        HomeFeed(InnertubeParser.parseHome(root), InnertubeParser.continuationToken(root))
    }

    suspend fun moreHome(token: String): Result<HomeFeed> = runCatching { fetchMoreHome(token) }

    /** The listening history as one shelf, each track once, the latest first. */
    suspend fun homeRecentlyPlayed(): Result<HomeShelf> = runCatching {
        val shelves = InnertubeParser.parseHome(Innertube.browse("FEmusic_history"))
        HomeShelf(shelves.firstOrNull()?.title.orEmpty(), shelves.flatMap { it.items }.distinctBy { it.videoId ?: it.browseId })
    }

    suspend fun search(query: String, filter: SearchFilter, anonymous: Boolean = false): Result<SearchPage> =
        runCatching { searchPage(query, filter, anonymous) }

    suspend fun searchSuggestions(input: String): Result<List<String>> = runCatching { fetchSearchSuggestions(input) }

    suspend fun searchTypeahead(input: String): Result<SearchPage> = runCatching { fetchSearchTypeahead(input) }

    suspend fun radio(videoId: String): Result<List<Song>> = runCatching { fetchRadio(videoId) }

    suspend fun trackLinks(videoId: String): Result<Song> = runCatching { fetchTrackLinks(videoId) }

    /** The address of the track's audio. */
    suspend fun streamUrl(videoId: String): Result<String> = runCatching {
        InnertubeParser.parseStreamUrl(Innertube.player(videoId)) ?: error("no audio stream for $videoId")
    }
}
