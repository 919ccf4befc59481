/*
 * The outside servers of the app, for the launcher and the tests, on this machine's loopback
 * (and the device key store stand-in, see DeviceKeyStore):
 *  - the reseller panel (sign-in and billing): a plain stand-in answering from stubs/data/panel.json;
 *  - the Xtream server: a small working replacement of player_api.php and the stream URLs over
 *    stubs/data/xtream.json, listening on two ports, the two DNS entries of the panel's config;
 *  - YouTube's innertube API and its device-code sign-in: see YoutubeStandIn, over stubs/data/youtube.json.
 * The app reaches them through its settings (R.string.panel_url and the panel's DNS list,
 * R.string.youtube_innertube_url and R.string.youtube_oauth_url).
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONObject

object StandIns {
    const val PANEL_PORT = 18790
    val XTREAM_PORTS = listOf(18791, 18792)
    const val YOUTUBE_PORT = 18797
    private var started = false

    /** The panel stand-in, whose data the tests may change (its config's mode, say). */
    lateinit var panel: PanelStandIn

    /** The YouTube stand-in, whose sign-in codes the tests may approve. */
    lateinit var youtube: YoutubeStandIn

    @Synchronized fun start() {
        if (started) return
        started = true
        DeviceKeyStore.install()
        panel = PanelStandIn(JSONObject(File("stubs/data/panel.json").readText()))
        serve(PANEL_PORT, panel::answer)
        val xtream = XtreamServer(JSONObject(File("stubs/data/xtream.json").readText()))
        XTREAM_PORTS.forEach { serve(it, xtream::answer) }
        youtube = YoutubeStandIn(JSONObject(File("stubs/data/youtube.json").readText()), "http://localhost:$YOUTUBE_PORT")
        serve(YOUTUBE_PORT, youtube::answer)
    }

    private fun serve(port: Int, answer: (String, Map<String, String>, JSONObject) -> Pair<Int, Any>) =
        serve(port) { path, query, body, _: String? -> answer(path, query, body) }

    /**
     * Answers every request with [answer]'s (status, reply) for its path, query, body and
     * Authorization header: a reply is JSON, a playlist's text or a picture's bytes.
     */
    private fun serve(port: Int, answer: (String, Map<String, String>, JSONObject, String?) -> Pair<Int, Any>) {
        // Another Robolectric sandbox of this JVM may have bound the port already: that one serves.
        val server = runCatching { HttpServer.create(InetSocketAddress("localhost", port), 0) }.getOrNull() ?: return
        server.createContext("/") { exchange: HttpExchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val text = exchange.requestBody.readBytes().decodeToString()
            val (status, reply) = runCatching { answer(exchange.requestURI.path, query, JSONObject(text.ifBlank { "{}" }), exchange.requestHeaders.getFirst("Authorization")) }
                .getOrElse { 500 to JSONObject().put("error", it.toString()) }
            val bytes = if (reply is ByteArray) reply else reply.toString().toByteArray()
            val type = when (reply) {
                is ByteArray -> "image/png"
                is String -> "application/vnd.apple.mpegurl"
                else -> "application/json"
            }
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }
}
