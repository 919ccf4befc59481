/*
 * Extracts the server base address and login from a pasted Xtream playlist or API URL. The input
 * loses all whitespace, gets an http scheme if it has none, and is parsed with OkHttp. The path is
 * checked for a known endpoint, a playlist marker, a stream kind or a bare three-segment stream
 * path, in that order. The first match marks where the credentials start, and the segments before
 * it form the base URL.
 */
package com.sysalin.tv.core.iptv

import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Extracts the Xtream Codes server address and credentials from a playlist URL.
 * Recognised shapes:
 *  - `http://host:port/get.php?username=u&password=p&type=m3u_plus`
 *  - `http://host:port/player_api.php?username=u&password=p`
 *  - `http://host:port/panel_api.php?...`, `/xmltv.php?...`
 *  - `http://host:port/playlist/user/pass/...`
 *  - `http://host:port/[path/]live/user/pass/id` (also movie, series, timeshift)
 *  - `http://host:port/user/pass/id`
 */
object XtreamListUrl {

    data class Parsed(
        val baseUrl: String,
        val host: String,
        val username: String,
        val password: String,
    ) {
        val hasCredentials: Boolean get() = username.isNotBlank() && password.isNotBlank()
    }

    private val ENDPOINTS = setOf("get.php", "player_api.php", "panel_api.php", "xmltv.php")
    private val STREAM_KINDS = setOf("live", "movie", "series", "timeshift")
    private val WHITESPACE = Regex("\\s+")

    /**
     * Removes all whitespace, including inside the value, not just at the ends.
     */
    fun clean(raw: String): String = raw.replace(WHITESPACE, "")

    /**
     * A loose test: any scheme separator or known path fragment makes the input count as a list.
     */
    fun looksLikeList(raw: String): Boolean {
        val value = clean(raw).lowercase(Locale.ROOT)
        return "://" in value || "get.php" in value || "/playlist/" in value || "player_api.php" in value
    }

    fun parse(raw: String): Parsed? {
        var input = clean(raw)
        if (input.isEmpty()) return null
        if ("://" !in input) input = "http://$input"
        val url = input.toHttpUrlOrNull() ?: return null
        if (url.scheme != "http" && url.scheme != "https") return null

        val segments = url.pathSegments.filter { it.isNotEmpty() }
        // Defaults to the whole path, so if no shape below matches, every segment stays in the
        // base URL.
        var credentialStart = segments.size
        // Query parameters take precedence, and path segments below fill in only a blank or
        // missing name or password.
        var username = url.queryParameter("username")?.trim()
        var password = url.queryParameter("password")?.trim()

        val endpointIndex = segments.indexOfFirst { it.lowercase(Locale.ROOT) in ENDPOINTS }
        val playlistIndex = segments.indexOfFirst { it.equals("playlist", ignoreCase = true) }
        val streamIndex = segments.indexOfFirst { it.lowercase(Locale.ROOT) in STREAM_KINDS }

        when {
            endpointIndex >= 0 -> credentialStart = endpointIndex
            playlistIndex >= 0 && segments.size >= playlistIndex + 3 -> {
                // /playlist/{username}/{password}[/stream]
                if (username.isNullOrBlank()) username = segments[playlistIndex + 1]
                if (password.isNullOrBlank()) password = segments[playlistIndex + 2]
                credentialStart = playlistIndex
            }
            // Example: /x/live/u/p/12.ts has streamIndex 1 and five segments, which gives user u,
            // password p and base path /x.
            streamIndex >= 0 && segments.size >= streamIndex + 4 -> {
                // /.../live/{username}/{password}/{streamId}
                if (username.isNullOrBlank()) username = segments[streamIndex + 1]
                if (password.isNullOrBlank()) password = segments[streamIndex + 2]
                credentialStart = streamIndex
            }
            // The last segment without its extension must be a non-empty run of digits, so
            // /u/p/123.ts matches and /a/b/c does not.
            segments.size == 3 && segments[2].substringBefore('.').all { it.isDigit() } &&
                segments[2].substringBefore('.').isNotEmpty() -> {
                // /{username}/{password}/{streamId}
                if (username.isNullOrBlank()) username = segments[0]
                if (password.isNullOrBlank()) password = segments[1]
                credentialStart = 0
            }
        }

        val basePath = segments.take(credentialStart)
        // Query, fragment and user info are dropped and the path is rebuilt from the kept
        // segments. trimEnd removes the slash that is left when no segments are kept.
        val baseUrl = url.newBuilder()
            .query(null)
            .fragment(null)
            .username("")
            .password("")
            .encodedPath("/")
            .apply { basePath.forEach { addPathSegment(it) } }
            .build()
            .toString()
            .trimEnd('/')

        return Parsed(
            baseUrl = baseUrl,
            host = url.host,
            username = username.orEmpty(),
            password = password.orEmpty(),
        )
    }
}
