package com.vellenix.plus.music.data.innertube

import android.content.Context
import com.sysalin.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The music service's innertube API: each call posts the web music client's context plus its own
 * fields to one endpoint and returns the response's JSON tree. The address is the setting
 * R.string.music_innertube_url, read by [init].
 */
object Innertube {
    private val http = OkHttpClient()
    @Volatile private var baseUrl: String? = null

    /** Reads the service's address; the music screen and the player call it before any request. */
    fun init(context: Context) {
        if (baseUrl == null) baseUrl = context.getString(R.string.music_innertube_url)
    }

    suspend fun browse(browseId: String, params: String? = null): JsonObject =
        post("browse") { put("browseId", browseId); params?.let { put("params", it) } }

    suspend fun browseContinuation(token: String): JsonObject = post("browse") { put("continuation", token) }

    suspend fun next(videoId: String): JsonObject =
        post("next") { put("videoId", videoId); put("playlistId", "RDAMVM$videoId") }

    /** [anonymous]: a search without the account; this client has no account, so every search is. */
    suspend fun search(query: String, params: String?, anonymous: Boolean): JsonObject =
        post("search") { put("query", query); params?.let { put("params", it) } }

    suspend fun searchSuggestions(input: String): JsonObject = post("music/get_search_suggestions") { put("input", input) }

    /** The typeahead rows come in the suggestions' answer, beside the suggested queries. */
    suspend fun searchTypeahead(input: String): JsonObject = searchSuggestions(input)

    /** The track's playback answer, with its stream formats. */
    suspend fun player(videoId: String): JsonObject = post("player") { put("videoId", videoId) }

    private suspend fun post(endpoint: String, fields: JsonObjectBuilder.() -> Unit): JsonObject {
        val body = buildJsonObject {
            putJsonObject("context") {
                putJsonObject("client") { put("clientName", "WEB_REMIX"); put("clientVersion", "1.20240101.01.00"); put("hl", "pt"); put("gl", "BR") }
            }
            fields()
        }
        val request = Request.Builder()
            .url("${checkNotNull(baseUrl) { "Innertube.init not called" }}/$endpoint?prettyPrint=false")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        return withContext(Dispatchers.IO) {
            http.newCall(request).execute().use { res ->
                check(res.isSuccessful) { "innertube $endpoint: HTTP ${res.code}" }
                Json.parseToJsonElement(res.body!!.string()).jsonObject
            }
        }
    }
}
