/*
 * Turns innertube JSON answers into lists of HomeShelf, ShelfItem and Song, and into plain
 * strings. The small readers s, a and o each yield null when the receiver is not an object or the
 * key holds the wrong type, so long paths such as root.o(...).a(...) end in null instead of
 * throwing. Browse and continuation answers both go through shelves, which sends each item to card
 * or listRow; search pages and list shelves share listRow. findString and findAll search at any
 * depth wherever the nesting of a renderer varies.
 */
package com.vellenix.plus.music.data.innertube

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import com.vellenix.plus.music.data.YtMusicRepository
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.ShelfItem
import com.vellenix.plus.music.data.model.Song

/**
 * Null when the key is missing or holds an object or array, and also for a JSON null; numbers come
 * back as their text, so width 1280 reads "1280".
 */
internal fun JsonElement?.s(key: String): String? = ((this as? JsonObject)
    ?.get(key) as? JsonPrimitive)?.let(JsonPrimitive::contentOrNull)

internal fun JsonElement?.a(key: String): JsonArray? =
    (this as? JsonObject)?.get(key) as? JsonArray

internal fun JsonElement?.o(key: String): JsonObject? =
    (this as? JsonObject)?.get(key) as? JsonObject

/**
 * Takes the url of the last entry only; a null or empty array gives null.
 */
internal fun JsonArray?.best(): String? = this?.lastOrNull().s("url")

/**
 * Gives "" rather than null when there are no runs, and a run without text adds nothing, so
 * callers test for emptiness, not null.
 */
internal fun JsonElement?.runs(): String = this.a("runs")
    ?.joinToString("") { it.s("text").orEmpty() }
    .orEmpty()

internal fun JsonElement?.firstRunText(): String? = this.a("runs")
    ?.firstOrNull().s("text")

// True when the last entry's width/height ratio falls outside 0.85..1.15.
internal fun JsonArray?.isNotSquare(): Boolean {
    // A missing, unparsable or non-positive dimension counts as square; 1280x720 gives 1.78 and
    // returns true, while 544x544 gives 1.0 and returns false.
    val last = this?.lastOrNull() ?: return false
    val w = last.s("width")?.toDoubleOrNull() ?: return false
    val h = last.s("height")?.toDoubleOrNull() ?: return false
    if (w <= 0 || h <= 0) return false
    return w / h !in 0.85..1.15
}

// Depth-first search for the first string value stored under key.
internal fun JsonElement?.findString(key: String): String? = when (this) {
    is JsonObject -> {
        // The key's own primitive wins; an object or array stored under the key is not a match,
        // and the search goes on into every value, that one included.
        when (val v = this[key]) {
            is JsonPrimitive -> v.contentOrNull
            else -> null
        } ?: values.firstNotNullOfOrNull { it.findString(key) }
    }
    is JsonArray -> this.firstNotNullOfOrNull { it.findString(key) }
    else -> null
}

// Every object stored under key, at any depth, in document order.
internal fun JsonElement?.findAll(key: String): List<JsonObject> = when (this) {
    is JsonObject -> entries.flatMap { (k, v) -> if (k == key && v is JsonObject) listOf(v) else v.findAll(key) }
    is JsonArray -> flatMap { it.findAll(key) }
    else -> emptyList()
}

/** Reads the innertube answers into the app's models. */
object InnertubeParser {
    /** The shelves of a browse page (the home feed, the history, a genre). */
    fun parseHome(root: JsonObject): List<HomeShelf> = shelves(
        root.o("contents").o("singleColumnBrowseResultsRenderer").a("tabs")?.firstOrNull()
            .o("tabRenderer").o("content").o("sectionListRenderer").a("contents")
    )

    /**
     * Later pages carry their sections under continuationContents but are read the same way as the
     * first page.
     */
    fun parseHomeContinuation(root: JsonObject): List<HomeShelf> =
        shelves(root.o("continuationContents").o("sectionListContinuation").a("contents"))

    /**
     * Takes the first string found depth-first; null means there is no further page.
     */
    fun continuationToken(root: JsonObject): String? = root.findString("continuation")

    /** [videos]: the videos filter's page, where only rows that play count. */
    fun parseSearchPage(root: JsonObject, videos: Boolean): YtMusicRepository.SearchPage {
        // findAll stops at each match, so any renderer nested inside a row is not collected.
        val rows = root.findAll("musicResponsiveListItemRenderer").map(::listRow)
        // With videos false every row is kept; with videos true, rows without a videoId are
        // dropped.
        return YtMusicRepository.SearchPage(rows.filter { !videos || it.videoId != null }, continuationToken(root))
    }

    fun parseSearchSuggestions(root: JsonObject): List<String> =
        root.findAll("searchSuggestionRenderer").map { it.o("suggestion").runs() }.filter { it.isNotBlank() }

    /** The watch queue of a next answer: the track itself, then its radio. */
    fun parseWatchQueue(root: JsonObject): List<Song> = root.findAll("playlistPanelVideoRenderer").mapNotNull { r ->
        Song(
            r.s("videoId") ?: return@mapNotNull null,
            r.o("title").runs(),
            artistFromSubtitle(r.o("longBylineText").runs()),
            r.o("thumbnail").a("thumbnails").best(),
            r.o("lengthText").runs().ifEmpty { null },
            r.s("playlistSetVideoId"),
        )
    }

    /** The audio stream of the highest bitrate in a player answer. */
    fun parseStreamUrl(root: JsonObject): String? = root.o("streamingData").a("adaptiveFormats").orEmpty()
        .filter { it.s("mimeType").orEmpty().startsWith("audio/") }
        .maxByOrNull { it.s("bitrate")?.toLongOrNull() ?: 0L }
        .s("url")

    /** "Artist • Album • 3:25" gives "Artist". */
    fun artistFromSubtitle(subtitle: String): String = subtitle.substringBefore(" • ").trim()

    /**
     * A carousel is tried before a list shelf, and any other section type is dropped; only a
     * carousel passes a strapline as the third argument.
     */
    private fun shelves(contents: JsonArray?): List<HomeShelf> = contents.orEmpty().mapNotNull { section ->
        section.o("musicCarouselShelfRenderer")?.let { shelf ->
            val header = shelf.o("header").o("musicCarouselShelfBasicHeaderRenderer")
            HomeShelf(header.o("title").runs(), shelf.a("contents").orEmpty().mapNotNull(::card), header.o("strapline").runs())
        } ?: section.o("musicShelfRenderer")?.let { shelf ->
            HomeShelf(shelf.o("title").runs(), shelf.a("contents").orEmpty().mapNotNull { it.o("musicResponsiveListItemRenderer")?.let(::listRow) })
        }
    }.filter { it.items.isNotEmpty() }

    /**
     * A list-row item takes precedence over a two-row item; any other item is skipped.
     */
    private fun card(item: JsonElement): ShelfItem? {
        item.o("musicResponsiveListItemRenderer")?.let { return listRow(it) }
        val r = item.o("musicTwoRowItemRenderer") ?: return null
        // A videoId marks a playable item and a browseId a page to open; either or both may be
        // null.
        val nav = r.o("navigationEndpoint")
        return ShelfItem(
            r.o("title").runs(),
            r.o("subtitle").runs(),
            r.o("thumbnailRenderer").o("musicThumbnailRenderer").o("thumbnail").a("thumbnails").best(),
            nav.o("watchEndpoint").s("videoId"),
            nav.o("browseEndpoint").s("browseId"),
        )
    }

    private fun listRow(r: JsonObject): ShelfItem {
        // Empty columns are removed before indexing, so "Song", "", "Artist", "3:25" gives the
        // title "Song" and the subtitle "Artist • 3:25".
        val columns = r.a("flexColumns").orEmpty()
            .map { it.o("musicResponsiveListItemFlexColumnRenderer").o("text").runs() }
            .filter { it.isNotEmpty() }
        return ShelfItem(
            columns.firstOrNull().orEmpty(),
            columns.drop(1).joinToString(" • "),
            r.o("thumbnail").o("musicThumbnailRenderer").o("thumbnail").a("thumbnails").best(),
            r.o("playlistItemData").s("videoId"),
            r.o("navigationEndpoint").o("browseEndpoint").s("browseId"),
        )
    }
}
