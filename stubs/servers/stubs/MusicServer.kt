/*
 * A small working replacement of the music service's innertube API (/youtubei/v1/…) over
 * stubs/data/music.json: the home's shelves by genre, paged; the history, which grows with each
 * track the player asks for; search by words and filter; suggestions and typeahead rows for the
 * typed text; a track's watch queue (the track, then its genre, then the rest) and its player
 * answer. There is no audio: /videoplayback answers 404.
 */
package stubs

import org.json.JSONArray
import org.json.JSONObject

/**
 * Answers innertube-shaped requests from the songs, shelves, filters and history of the given
 * data, with answer synchronized so the mutable history list is changed and read by one request at
 * a time. answer routes by path to a builder that nests results in the renderer objects the client
 * reads, with card and listRow as the shared item shapes; unknown paths, track ids and browse
 * pages get 404. A player request moves its track to the front of the history, which the history
 * browse then lists under one shelf.
 */
class MusicServer(private val data: JSONObject, private val port: Int) {
    private val songs = data.getJSONArray("songs").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
    private val history = data.getJSONArray("history").let { a -> (0 until a.length()).mapTo(mutableListOf()) { a.getString(it) } }

    @Synchronized fun answer(path: String, query: Map<String, String>, body: JSONObject): Pair<Int, JSONObject> = when (path) {
        "/youtubei/v1/browse" -> browse(body)
        "/youtubei/v1/search" -> 200 to search(body.getString("query"), body.optString("params"))
        "/youtubei/v1/music/get_search_suggestions" -> 200 to suggestions(body.getString("input"))
        "/youtubei/v1/next" -> next(body.getString("videoId"))
        "/youtubei/v1/player" -> player(body.getString("videoId"))
        else -> 404 to JSONObject().put("error", "not found")
    }

    private fun song(id: String) = songs.firstOrNull { it.getString("videoId") == id }

    private fun browse(body: JSONObject): Pair<Int, JSONObject> {
        val token = body.optString("continuation")
        // Home continuation tokens are plain "home:" plus the next shelf index, made by sections
        // and read back here, unlike the real service's opaque tokens.
        if (token.startsWith("home:")) {
            val list = sections(token.removePrefix("home:").toInt())
            return 200 to JSONObject().put("continuationContents", JSONObject().put("sectionListContinuation", list))
        }
        val list = when (body.optString("browseId")) {
            "FEmusic_home" -> sections(0)
            "FEmusic_history" -> JSONObject().put("contents", JSONArray().put(
                JSONObject().put("musicShelfRenderer", JSONObject().put("title", runs("Hoje"))
                    .put("contents", JSONArray(history.mapNotNull { song(it)?.let(::listRow) }))),
            ))
            else -> return 404 to JSONObject().put("error", "no such page")
        }
        val tab = JSONObject().put("tabRenderer", JSONObject().put("content", JSONObject().put("sectionListRenderer", list)))
        return 200 to JSONObject().put("contents", JSONObject()
            .put("singleColumnBrowseResultsRenderer", JSONObject().put("tabs", JSONArray().put(tab))))
    }

    /** One page of the home: homePageSize shelves from [from], each the songs of its genre (all for ""). */
    private fun sections(from: Int): JSONObject {
        val shelves = data.getJSONArray("shelves")
        val size = data.getInt("homePageSize")
        val contents = JSONArray()
        for (i in from until minOf(from + size, shelves.length())) {
            val shelf = shelves.getJSONObject(i)
            val genre = shelf.getString("genre")
            val cards = songs.filter { it.getString("type") == "song" && (genre.isEmpty() || it.getString("genre") == genre) }.map(::card)
            contents.put(JSONObject().put("musicCarouselShelfRenderer", JSONObject()
                .put("header", JSONObject().put("musicCarouselShelfBasicHeaderRenderer", JSONObject().put("title", runs(shelf.getString("title")))))
                .put("contents", JSONArray(cards))))
        }
        val list = JSONObject().put("contents", contents)
        if (from + size < shelves.length()) list.put("continuations", JSONArray().put(
            JSONObject().put("nextContinuationData", JSONObject().put("continuation", "home:${from + size}"))))
        return list
    }

    private fun matches(s: JSONObject, text: String) =
        text.lowercase().split(' ').filter { it.isNotBlank() }.all { w ->
            listOf("title", "artist", "album").any { s.getString(it).lowercase().contains(w) }
        }

    private fun search(query: String, params: String): JSONObject {
        val type = data.getJSONObject("filters").optString(params).ifEmpty { null }
        val rows = songs.filter { (type == null || it.getString("type") == type) && matches(it, query) }.map(::listRow)
        val shelf = JSONObject().put("musicShelfRenderer", JSONObject().put("title", runs("Resultados")).put("contents", JSONArray(rows)))
        val tab = JSONObject().put("tabRenderer", JSONObject().put("content", JSONObject()
            .put("sectionListRenderer", JSONObject().put("contents", JSONArray().put(shelf)))))
        return JSONObject().put("contents", JSONObject().put("tabbedSearchResultsRenderer", JSONObject().put("tabs", JSONArray().put(tab))))
    }

    /** Queries completing [input] (titles and artists that hold it), then up to 3 matching songs. */
    private fun suggestions(input: String): JSONObject {
        val text = input.trim().lowercase()
        val queries = songs.flatMap { listOf(it.getString("title"), it.getString("artist")) }
            .map { it.lowercase() }.distinct().filter { it.contains(text) }.take(5)
            .map { JSONObject().put("searchSuggestionRenderer", JSONObject().put("suggestion", runs(it))) }
        val rows = songs.filter { matches(it, text) }.take(3).map(::listRow)
        return JSONObject().put("contents", JSONArray()
            .put(JSONObject().put("searchSuggestionsSectionRenderer", JSONObject().put("contents", JSONArray(queries))))
            .put(JSONObject().put("searchSuggestionsSectionRenderer", JSONObject().put("contents", JSONArray(rows)))))
    }

    /** The watch queue: the track, the other tracks of its genre, then the rest. */
    private fun next(videoId: String): Pair<Int, JSONObject> {
        val first = song(videoId) ?: return 404 to JSONObject().put("error", "no such track")
        val rest = songs.filter { it !== first }.sortedBy { it.getString("genre") != first.getString("genre") }
        val entries = (listOf(first) + rest).map { s ->
            JSONObject().put("playlistPanelVideoRenderer", JSONObject()
                .put("videoId", s.getString("videoId"))
                .put("title", runs(s.getString("title")))
                .put("longBylineText", runs(listOf(s.getString("artist"), s.getString("album")).filter { it.isNotEmpty() }.joinToString(" • ")))
                .put("lengthText", runs(s.getString("duration"))))
        }
        val panel = JSONObject().put("playlistPanelRenderer", JSONObject().put("contents", JSONArray(entries)))
        return 200 to JSONObject().put("contents", JSONObject().put("singleColumnMusicWatchNextResultsRenderer",
            JSONObject().put("playlist", JSONObject().put("content", panel))))
    }

    /** The player answer: the track's formats; asking for it counts as a play in the history. */
    private fun player(videoId: String): Pair<Int, JSONObject> {
        val s = song(videoId) ?: return 404 to JSONObject().put("error", "no such track")
        history.remove(videoId)
        history.add(0, videoId)
        val (m, sec) = s.getString("duration").split(':').map { it.toInt() }
        // Every format's URL points back at this server, which has no /videoplayback route and so
        // answers 404, where the real service streams the media.
        fun format(itag: Int, mime: String, bitrate: Int) = JSONObject().put("itag", itag).put("mimeType", mime)
            .put("bitrate", bitrate).put("url", "http://localhost:$port/videoplayback?id=$videoId&itag=$itag")
        return 200 to JSONObject()
            .put("videoDetails", JSONObject().put("videoId", videoId).put("title", s.getString("title"))
                .put("author", s.getString("artist")).put("lengthSeconds", (m * 60 + sec).toString()))
            .put("streamingData", JSONObject().put("adaptiveFormats", JSONArray()
                .put(format(140, "audio/mp4; codecs=\"mp4a.40.2\"", 130_000))
                .put(format(251, "audio/webm; codecs=\"opus\"", 160_000))
                .put(format(137, "video/mp4; codecs=\"avc1.640028\"", 4_000_000))))
    }

    private fun runs(text: String) = JSONObject().put("runs", JSONArray().put(JSONObject().put("text", text)))

    private fun subtitle(s: JSONObject) = listOf(s.getString("artist"), s.getString("album"), s.getString("duration"))
        .filter { it.isNotEmpty() }.joinToString(" • ")

    private fun card(s: JSONObject) = JSONObject().put("musicTwoRowItemRenderer", JSONObject()
        .put("title", runs(s.getString("title")))
        .put("subtitle", runs(subtitle(s)))
        .put("navigationEndpoint", JSONObject().put("watchEndpoint", JSONObject().put("videoId", s.getString("videoId")))))

    private fun listRow(s: JSONObject): JSONObject {
        fun column(text: String) = JSONObject().put("musicResponsiveListItemFlexColumnRenderer", JSONObject().put("text", runs(text)))
        return JSONObject().put("musicResponsiveListItemRenderer", JSONObject()
            .put("flexColumns", JSONArray().put(column(s.getString("title"))).put(column(subtitle(s))))
            .put("playlistItemData", JSONObject().put("videoId", s.getString("videoId"))))
    }
}
