package com.vellenix.plus

import android.content.Context
import com.sysalin.tv.R
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's YouTube client: the innertube endpoints (search, browse, player) at the address of the
 * setting R.string.youtube_innertube_url. Calls block; callers run them off the main thread.
 */
object YoutubeInnerTube {
    data class YtVideo(
        val videoId: String,
        val title: String,
        val channel: String,
        val thumbUrl: String,
        val durationText: String,
        val viewCountText: String,
        val publishedText: String,
        val isLive: Boolean,
    )

    /** One page of videos; [continuation] fetches the next one, null on the last page. */
    data class YtPage(val items: List<YtVideo>, val continuation: String?)

    /** A video-only stream of [height] lines, played beside [YtPlayback.audioUrl]. */
    data class YtVideoFormat(val height: Int, val url: String)

    sealed class YtStream {
        data class Adaptive(val videoUrl: String, val audioUrl: String) : YtStream()
        data class Hls(val url: String) : YtStream()
        data class Dash(val url: String) : YtStream()
        data class Progressive(val url: String) : YtStream()
    }

    data class YtPlayback(val videoFormats: List<YtVideoFormat>, val audioUrl: String?, val stream: YtStream?)

    private val http = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    fun search(context: Context, query: String, params: String? = null, continuation: String? = null): YtPage {
        val body = JSONObject()
        if (continuation != null) body.put("continuation", continuation)
        else body.put("query", query).put("params", params)
        return page(call(context, "search", body))
    }

    fun browse(context: Context, browseId: String, continuation: String? = null): YtPage {
        val body = if (continuation != null) JSONObject().put("continuation", continuation) else JSONObject().put("browseId", browseId)
        return page(call(context, "browse", body))
    }

    /** The streams of [videoId]; formats that need a deciphered signature (no url) are left out. */
    fun playback(context: Context, videoId: String): YtPlayback {
        val data = call(context, "player", JSONObject().put("videoId", videoId)).optJSONObject("streamingData")
            ?: throw IOException("Vídeo indisponível.")
        val adaptive = objects(data.optJSONArray("adaptiveFormats")).filter { it.optString("url").isNotBlank() }
        val videos = adaptive.filter { it.optString("mimeType").startsWith("video/") && it.optInt("height") > 0 }
            .map { YtVideoFormat(it.getInt("height"), it.getString("url")) }
        val audio = adaptive.filter { it.optString("mimeType").startsWith("audio/") }
            .maxByOrNull { it.optLong("bitrate") }?.getString("url")
        val muxed = objects(data.optJSONArray("formats")).filter { it.optString("url").isNotBlank() }
            .maxByOrNull { it.optInt("height") }?.getString("url")
        val best = videos.maxByOrNull { it.height }
        val stream = data.optString("hlsManifestUrl").takeIf { it.isNotBlank() }?.let { YtStream.Hls(it) }
            ?: muxed?.let { YtStream.Progressive(it) }
            ?: if (best != null && audio != null) YtStream.Adaptive(best.url, audio) else null
            ?: data.optString("dashManifestUrl").takeIf { it.isNotBlank() }?.let { YtStream.Dash(it) }
        return YtPlayback(videos, audio, stream)
    }

    /** POSTs [body] with the client context to the innertube [endpoint]; signed in, with the account's token. */
    private fun call(context: Context, endpoint: String, body: JSONObject): JSONObject {
        val base = context.getString(R.string.youtube_innertube_url).trimEnd('/')
        body.put(
            "context",
            JSONObject().put("client", JSONObject().put("clientName", "WEB").put("clientVersion", "2.20240101").put("hl", "pt").put("gl", "BR")),
        )
        val request = Request.Builder()
            .url("$base/youtubei/v1/$endpoint?prettyPrint=false")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        YoutubeAccount.accessToken(context)?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("O YouTube respondeu ${response.code}.")
            return JSONObject(response.body?.string().orEmpty())
        }
    }

    /** Every videoRenderer of the answer, in order, and its first continuation token. */
    private fun page(json: JSONObject): YtPage {
        val items = ArrayList<YtVideo>()
        var continuation: String? = null
        fun walk(node: Any?) {
            when (node) {
                is JSONArray -> for (i in 0 until node.length()) walk(node.opt(i))
                is JSONObject -> for (key in node.keys()) {
                    val value = node.opt(key)
                    when {
                        key == "videoRenderer" && value is JSONObject -> video(value)?.let(items::add)
                        key == "continuationCommand" && value is JSONObject -> if (continuation == null) continuation = value.optString("token").ifBlank { null }
                        else -> walk(value)
                    }
                }
            }
        }
        walk(json)
        return YtPage(items, continuation)
    }

    private fun video(r: JSONObject): YtVideo? {
        val id = r.optString("videoId").ifBlank { return null }
        val thumbs = objects(r.optJSONObject("thumbnail")?.optJSONArray("thumbnails"))
        val live = objects(r.optJSONArray("badges")).any {
            it.optJSONObject("metadataBadgeRenderer")?.optString("style") == "BADGE_STYLE_TYPE_LIVE_NOW"
        }
        return YtVideo(
            videoId = id,
            title = text(r.optJSONObject("title")),
            channel = text(r.optJSONObject("ownerText") ?: r.optJSONObject("longBylineText")),
            thumbUrl = thumbs.lastOrNull()?.optString("url") ?: "https://i.ytimg.com/vi/$id/hqdefault.jpg",
            durationText = text(r.optJSONObject("lengthText")),
            viewCountText = text(r.optJSONObject("shortViewCountText") ?: r.optJSONObject("viewCountText")),
            publishedText = text(r.optJSONObject("publishedTimeText")),
            isLive = live,
        )
    }

    /** An innertube text: its simpleText, or its runs joined. */
    private fun text(t: JSONObject?): String =
        t?.optString("simpleText")?.takeIf { it.isNotEmpty() } ?: objects(t?.optJSONArray("runs")).joinToString("") { it.optString("text") }

    private fun objects(array: JSONArray?): List<JSONObject> =
        if (array == null) emptyList() else (0 until array.length()).mapNotNull { array.optJSONObject(it) }
}
