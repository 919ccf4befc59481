/*
 * A small working replacement of an Xtream server over stubs/data/xtream.json: player_api.php
 * (the account, categories, streams filtered by category, movie and series info, short EPG) and
 * the stream URLs /live|movie|series/<user>/<pass>/<id>.<ext>, which answer stubs/data/stream.m3u8.
 * Pictures are the PNG files of stubs/data/images, under /images/. EPG times are the data's clock
 * times of today and tomorrow in the server's time zone.
 */
package stubs

import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * Answers the app's Xtream calls from the JSON held in [data]. answer sends /images/ paths to the
 * PNG files, player_api.php calls through the user check to the list, info and EPG builders, and
 * every other path to stream, which records the path in streamsRequested before checking it. Each
 * list and lookup works on fresh copies of the data's entries, so shaping them never changes the
 * data.
 */
class XtreamServer(val data: JSONObject) {
    /** The stream paths asked for, in order (printed too, so a run from the start shows them). */
    val streamsRequested = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val zone = ZoneId.of(data.getJSONObject("server").getString("timezone"))

    fun answer(path: String, query: Map<String, String>, body: JSONObject): Pair<Int, Any> {
        if (path.startsWith("/images/")) {
            val file = File("stubs/data/images", path.substringAfterLast('/'))
            return if (file.isFile) 200 to file.readBytes() else 404 to JSONObject().put("error", "not found")
        }
        if (path != "/player_api.php") return stream(path)
        val user = user(query["username"], query["password"])
            ?: return 200 to JSONObject().put("user_info", JSONObject().put("auth", 0))
        val action = query["action"] ?: return 200 to account(user)
        // Real servers answer a refused account the same way whatever the action.
        if (user.getString("status") != "Active") return 200 to JSONObject().put("user_info", JSONObject().put("auth", 0))
        val category = query["category_id"]
        return 200 to when (action) {
            "get_live_categories" -> data.getJSONArray("live_categories")
            "get_vod_categories" -> data.getJSONArray("vod_categories")
            "get_series_categories" -> data.getJSONArray("series_categories")
            "get_live_streams" -> list("live_streams", category) { it.put("stream_type", "live").putIcon("stream_icon", "logo.png") }
            "get_vod_streams" -> list("vod_streams", category) {
                it.put("stream_type", "movie").putIcon("stream_icon", "poster.png").put("container_extension", it.optString("container_extension", "mp4"))
            }
            "get_series" -> list("series", category) { it.putIcon("cover", "poster.png").apply { remove("seasons") } }
            "get_vod_info" -> find("vod_streams", "stream_id", query["vod_id"])?.let(::vodInfo) ?: JSONObject()
            "get_series_info" -> find("series", "series_id", query["series_id"])?.let(::seriesInfo) ?: JSONObject()
            "get_short_epg" -> JSONObject().put("epg_listings", epg(query["stream_id"], query["limit"]?.toIntOrNull() ?: 4))
            else -> JSONArray()
        }
    }

    private fun user(name: String?, password: String?): JSONObject? {
        val users = data.getJSONArray("users")
        return (0 until users.length()).map { users.getJSONObject(it) }
            .firstOrNull { it.getString("username") == name && it.getString("password") == password }
    }

    private fun account(user: JSONObject): JSONObject {
        val userInfo = JSONObject()
            .put("username", user.getString("username"))
            .put("auth", 1)
            .put("status", user.getString("status"))
            .put("exp_date", user.getLong("exp_date").toString())
            .put("is_trial", user.getInt("is_trial").toString())
            .put("active_cons", "0")
            .put("max_connections", user.getInt("max_connections").toString())
        val serverInfo = JSONObject()
            .put("timezone", zone.id)
            .put("timestamp_now", System.currentTimeMillis() / 1000)
        return JSONObject().put("user_info", userInfo).put("server_info", serverInfo)
    }

    private fun entries(name: String) = data.getJSONArray(name).let { array -> (0 until array.length()).map { JSONObject(array.getJSONObject(it).toString()) } }

    /** The list's entries (copies), only those of [category] when one is asked for. */
    private fun list(name: String, category: String?, shape: (JSONObject) -> JSONObject) = JSONArray(
        entries(name).filter { category == null || it.optString("category_id") == category }.map {
            shape(it).put("category_ids", JSONArray().put(it.getString("category_id").toInt()))
        },
    )

    private fun find(name: String, idField: String, id: String?) = entries(name).firstOrNull { it.optString(idField) == id }

    private fun JSONObject.putIcon(field: String, picture: String) =
        put(field, optString(field).ifEmpty { data.getString("images") + "/" + picture })

    private fun details(entry: JSONObject) = JSONObject()
        .put("name", entry.getString("name"))
        .put("plot", entry.optString("plot"))
        .put("genre", entry.optString("genre"))
        .put("cast", entry.optString("cast"))
        .put("director", entry.optString("director"))
        .put("rating", entry.optString("rating"))
        .put("youtube_trailer", entry.optString("youtube_trailer"))
        .put("backdrop_path", JSONArray().put(data.getString("images") + "/backdrop.png"))

    private fun vodInfo(movie: JSONObject) = JSONObject()
        .put("info", details(movie).put("movie_image", data.getString("images") + "/poster.png")
            .put("releasedate", movie.optString("year")).put("duration", movie.optString("duration")))
        .put("movie_data", JSONObject().put("stream_id", movie.getInt("stream_id")).put("name", movie.getString("name"))
            .put("category_id", movie.getString("category_id")).put("container_extension", movie.optString("container_extension", "mp4")))

    /** Seasons and episodes from the entry's "seasons" (episode titles per season number), in its container (mp4 if none). */
    private fun seriesInfo(series: JSONObject): JSONObject {
        val seasons = series.optJSONObject("seasons") ?: JSONObject()
        val episodes = JSONObject()
        val seasonList = JSONArray()
        for (season in seasons.keys()) {
            seasonList.put(JSONObject().put("season_number", season.toInt()).put("name", "Temporada $season"))
            val titles = seasons.getJSONArray(season)
            // Every episode gets the same 2700-second duration and every series a run time of 45,
            // where a real server reports each one's own.
            episodes.put(season, JSONArray((0 until titles.length()).map { index ->
                JSONObject().put("id", episodeId(series, season, index)).put("episode_num", index + 1)
                    .put("title", titles.getString(index)).put("season", season.toInt()).put("container_extension", series.optString("container_extension", "mp4"))
                    .put("info", JSONObject().put("duration_secs", 2700))
            }))
        }
        return JSONObject()
            .put("info", details(series).put("cover", data.getString("images") + "/poster.png")
                .put("releaseDate", series.optString("year")).put("episode_run_time", "45"))
            .put("seasons", seasonList)
            .put("episodes", episodes)
    }

    private fun episodeId(series: JSONObject, season: String, index: Int) = "${series.getInt("series_id")}$season${"%02d".format(index + 1)}"

    /** The channel's programmes of today and tomorrow that have not ended, the first [limit] of them. */
    private fun epg(streamId: String?, limit: Int): JSONArray {
        val channel = find("live_streams", "stream_id", streamId)?.optString("epg_channel_id").orEmpty()
        val programmes = data.getJSONObject("epg").optJSONArray(channel) ?: return JSONArray()
        val now = System.currentTimeMillis() / 1000
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(zone)
        val today = LocalDate.now(zone)
        // Each programme appears on both days at the data's clock times, whatever the date, where
        // a real server gives the guide it holds for the channel.
        val listings = (0L..1L).flatMap { day ->
            val midnight = today.plusDays(day).atStartOfDay(zone).toEpochSecond()
            (0 until programmes.length()).map { programmes.getJSONObject(it) }.map { programme ->
                fun at(clock: String) = midnight + clock.substringBefore(':').toLong() * 3600 + clock.substringAfter(':').toLong() * 60
                val start = at(programme.getString("start"))
                val stop = at(programme.getString("end"))
                JSONObject()
                    .put("channel_id", channel)
                    .put("title", Base64.getEncoder().encodeToString(programme.getString("title").toByteArray()))
                    .put("description", Base64.getEncoder().encodeToString(programme.optString("description").toByteArray()))
                    .put("start", format.format(java.time.Instant.ofEpochSecond(start)))
                    .put("end", format.format(java.time.Instant.ofEpochSecond(stop)))
                    .put("start_timestamp", start.toString())
                    .put("stop_timestamp", stop.toString())
            }
        }.filter { it.getString("stop_timestamp").toLong() > now }.take(limit)
        return JSONArray(listings)
    }

    /** A stream URL: the playlist, when the account is active and the stream is in the data. */
    private fun stream(path: String): Pair<Int, Any> {
        streamsRequested += path
        println("xtream stand-in: stream $path")
        val parts = path.trim('/').split('/')
        val missing = 404 to JSONObject().put("error", "not found")
        if (parts.size != 4) return missing
        user(parts[1], parts[2])?.takeIf { it.getString("status") == "Active" } ?: return 403 to JSONObject().put("error", "forbidden")
        val id = parts[3].substringBefore('.')
        val known = when (parts[0]) {
            "live" -> find("live_streams", "stream_id", id) != null
            "movie" -> find("vod_streams", "stream_id", id) != null
            "series" -> entries("series").any { series ->
                val seasons = series.optJSONObject("seasons") ?: JSONObject()
                seasons.keys().asSequence().any { season -> (0 until seasons.getJSONArray(season).length()).any { episodeId(series, season, it) == id } }
            }
            else -> false
        }
        // Each known stream answers the same playlist text, whatever its kind or extension, where
        // a real server sends that stream's own media.
        return if (known) 200 to File("stubs/data/stream.m3u8").readText() else missing
    }
}
