/*
 * A small working replacement of YouTube's innertube API, the endpoints the app's client calls
 * (youtubei/v1/search, browse, player), over stubs/data/youtube.json: search keeps the videos whose
 * title, channel or tags hold every word of the query (the filters in `params` are not applied),
 * browse serves the home feed and, for a signed-in account, its subscriptions, in pages.
 * Also a plain stand-in of the device-code sign-in (o/oauth2/device/code, o/oauth2/token,
 * oauth2/v3/userinfo): a code waits until /activate?user_code=… approves it, as a person would on a
 * phone; then it gives a token for the file's account.
 */
package stubs

import java.text.Normalizer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Answers innertube and device sign-in calls from the JSON held in [data]. answer picks the route
 * by path. Search and browse filter the videos and hand them to page, which cuts pageSize items at
 * an offset and wraps them in renderers; a continuation token "offset|key" brings the next call
 * back to the same route. Device codes wait in codes from /o/oauth2/device/code until
 * /o/oauth2/token takes an approved one, and its new token goes into tokens, which every call
 * checks for signedIn.
 */
class YoutubeStandIn(val data: JSONObject, private val base: String) {
    private val videos = (0 until data.getJSONArray("videos").length()).map { data.getJSONArray("videos").getJSONObject(it) }
    private val pageSize = data.getInt("page_size")
    private class Code(val user: String, val expiresAt: Long, var approved: Boolean = false)
    private val codes = ConcurrentHashMap<String, Code>()
    private val tokens = ConcurrentHashMap.newKeySet<String>()

    fun answer(path: String, query: Map<String, String>, body: JSONObject, authorization: String?): Pair<Int, JSONObject> {
        val signedIn = authorization != null && authorization.removePrefix("Bearer ") in tokens
        return when (path) {
            "/youtubei/v1/search" -> {
                val (offset, q) = body.optString("continuation").ifEmpty { "0|" + body.optString("query") }.split('|', limit = 2)
                val words = normalize(q).split(' ').filter { it.isNotBlank() }
                val found = videos.filter { v -> normalize("${v.getString("title")} ${v.getString("channel")} ${v.optString("tags")}").split(' ').let { words.all(it::contains) } }
                200 to page(found, offset.toInt(), q, "search")
            }
            "/youtubei/v1/browse" -> {
                val (offset, id) = body.optString("continuation").ifEmpty { "0|" + body.optString("browseId") }.split('|', limit = 2)
                val subscriptions = data.getJSONObject("account").getJSONArray("subscriptions").let { a -> (0 until a.length()).map(a::getString) }
                val feed = when (id) {
                    "FEwhat_to_watch" -> videos
                    "FEsubscriptions" -> if (signedIn) videos.filter { it.getString("channel") in subscriptions } else emptyList()
                    else -> return 404 to JSONObject().put("error", "browseId desconhecido")
                }
                200 to page(feed, offset.toInt(), id, "browse")
            }
            "/youtubei/v1/player" -> {
                val v = videos.firstOrNull { it.getString("id") == body.optString("videoId") }
                    ?: return 200 to JSONObject().put("playabilityStatus", JSONObject().put("status", "ERROR").put("reason", "Vídeo indisponível"))
                200 to JSONObject().put("playabilityStatus", JSONObject().put("status", "OK"))
                    .put("videoDetails", JSONObject().put("videoId", v.getString("id")).put("title", v.getString("title")).put("author", v.getString("channel")))
                    .put("streamingData", streams(v))
            }
            "/o/oauth2/device/code" -> {
                val user = List(3) { (1..3).map { ('A'..'Z').random() }.joinToString("") }.joinToString("-")
                val device = UUID.randomUUID().toString()
                val seconds = data.getJSONObject("oauth").getLong("expires_in")
                codes[device] = Code(user, System.currentTimeMillis() + seconds * 1000)
                200 to JSONObject().put("device_code", device).put("user_code", user).put("verification_url", "$base/activate")
                    .put("expires_in", seconds).put("interval", data.getJSONObject("oauth").getInt("interval"))
            }
            "/o/oauth2/token" -> {
                val code = codes[body.optString("device_code")] ?: return 400 to JSONObject().put("error", "invalid_grant")
                when {
                    System.currentTimeMillis() > code.expiresAt -> 400 to JSONObject().put("error", "expired_token")
                    !code.approved -> 428 to JSONObject().put("error", "authorization_pending")
                    else -> {
                        codes.remove(body.optString("device_code"))
                        val token = UUID.randomUUID().toString().also(tokens::add)
                        // A real access token stops working after expires_in and comes with a
                        // refresh_token; here no refresh_token is given, and a token stays in
                        // tokens, so signed in, while the process runs.
                        200 to JSONObject().put("access_token", token).put("token_type", "Bearer").put("expires_in", 3600)
                    }
                }
            }
            "/activate" -> codes.values.firstOrNull { it.user == query["user_code"] }?.let { it.approved = true; 200 to JSONObject().put("approved", true) }
                ?: (404 to JSONObject().put("error", "Código inválido"))
            "/oauth2/v3/userinfo" -> if (signedIn) 200 to JSONObject().put("name", data.getJSONObject("account").getString("name"))
                else 401 to JSONObject().put("error", "invalid_token")
            else -> 404 to JSONObject().put("error", "not found")
        }
    }

    /** Lowercase, without accents or punctuation, so "Música!" matches "musica". */
    private fun normalize(text: String) =
        Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").replace(Regex("[^a-z0-9]+"), " ")

    /** [list]'s page at [offset], shaped as the endpoint's answer; a continuation item when more follow. */
    private fun page(list: List<JSONObject>, offset: Int, key: String, kind: String): JSONObject {
        val items = JSONArray()
        list.drop(offset).take(pageSize).forEach { v ->
            val renderer = JSONObject().put("videoRenderer", renderer(v))
            items.put(if (kind == "browse") JSONObject().put("richItemRenderer", JSONObject().put("content", renderer)) else renderer)
        }
        if (offset + pageSize < list.size) {
            items.put(JSONObject().put("continuationItemRenderer", JSONObject().put("continuationEndpoint",
                JSONObject().put("continuationCommand", JSONObject().put("token", "${offset + pageSize}|$key")))))
        }
        if (offset > 0) {
            return JSONObject().put("onResponseReceivedCommands", JSONArray().put(JSONObject().put("appendContinuationItemsAction", JSONObject().put("continuationItems", items))))
        }
        return JSONObject().put("contents", if (kind == "browse") {
            JSONObject().put("twoColumnBrowseResultsRenderer", JSONObject().put("tabs", JSONArray().put(JSONObject().put("tabRenderer",
                JSONObject().put("content", JSONObject().put("richGridRenderer", JSONObject().put("contents", items)))))))
        } else {
            JSONObject().put("twoColumnSearchResultsRenderer", JSONObject().put("primaryContents", JSONObject().put("sectionListRenderer",
                JSONObject().put("contents", JSONArray().put(JSONObject().put("itemSectionRenderer", JSONObject().put("contents", items)))))))
        })
    }

    private fun renderer(v: JSONObject): JSONObject {
        val id = v.getString("id")
        val r = JSONObject().put("videoId", id)
            .put("title", JSONObject().put("runs", JSONArray().put(JSONObject().put("text", v.getString("title")))))
            .put("ownerText", JSONObject().put("runs", JSONArray().put(JSONObject().put("text", v.getString("channel")))))
            .put("thumbnail", JSONObject().put("thumbnails", JSONArray().put(JSONObject().put("url", "https://i.ytimg.com/vi/$id/hqdefault.jpg"))))
            .put("viewCountText", JSONObject().put("simpleText", v.getString("views")))
        if (v.optBoolean("live")) {
            return r.put("badges", JSONArray().put(JSONObject().put("metadataBadgeRenderer", JSONObject().put("style", "BADGE_STYLE_TYPE_LIVE_NOW").put("label", "AO VIVO"))))
        }
        return r.put("lengthText", JSONObject().put("simpleText", v.getString("duration")))
            .put("publishedTimeText", JSONObject().put("simpleText", v.getString("published")))
    }

    /** A live video has an HLS manifest; any other a 360p muxed format and a video-only one per height, with one audio. */
    private fun streams(v: JSONObject): JSONObject {
        val id = v.getString("id")
        if (v.optBoolean("live")) return JSONObject().put("hlsManifestUrl", "$base/manifest/hls/$id.m3u8")
        val adaptive = JSONArray()
        val heights = v.getJSONArray("heights")
        for (i in 0 until heights.length()) {
            adaptive.put(JSONObject().put("url", "$base/videoplayback?v=$id&h=${heights.getInt(i)}").put("mimeType", "video/mp4").put("height", heights.getInt(i)))
        }
        adaptive.put(JSONObject().put("url", "$base/videoplayback?v=$id&audio=1").put("mimeType", "audio/mp4").put("bitrate", 128000))
        // Format and manifest URLs point at base, whose answer has no route for /videoplayback or
        // /manifest and gives 404, where real player answers point at YouTube's video servers.
        return JSONObject().put("formats", JSONArray().put(JSONObject().put("url", "$base/videoplayback?v=$id&h=360&muxed=1").put("mimeType", "video/mp4").put("height", 360)))
            .put("adaptiveFormats", adaptive)
    }
}
