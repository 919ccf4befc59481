package com.sysalin.tv.core.iptv

import org.json.JSONObject

/**
 * A football match of the panel's schedule. [channel] names where it is shown (several names may
 * be joined by "•", "," or ";"); [startAtMillis] is null when the schedule gives no time.
 */
data class FootballMatch(
    val id: String,
    val home: String,
    val away: String,
    val homeLogo: String,
    val awayLogo: String,
    val league: String,
    val date: String,
    val time: String,
    val score: String,
    val channel: String,
    val status: String,
    val startAtMillis: Long?,
)

/** The football schedule, fetched from the panel and kept for a few minutes. */
class FootballCatalog(private val panel: PanelApi) {
    @Volatile private var cached: Pair<Long, List<FootballMatch>>? = null

    suspend fun matches(forceRefresh: Boolean = false): List<FootballMatch> {
        cached?.takeIf { !forceRefresh && System.currentTimeMillis() - it.first < 5 * 60_000L }?.let { return it.second }
        val array = panel.call("football", JSONObject()).optJSONArray("matches")
        val list = (0 until (array?.length() ?: 0)).map { array!!.getJSONObject(it) }.map {
            FootballMatch(
                id = it.getString("id"),
                home = it.optString("home"),
                away = it.optString("away"),
                homeLogo = it.optString("home_logo"),
                awayLogo = it.optString("away_logo"),
                league = it.optString("league"),
                date = it.optString("date"),
                time = it.optString("time"),
                score = it.optString("score"),
                channel = it.optString("channel"),
                status = it.optString("status"),
                startAtMillis = it.optLong("start_at").takeIf { seconds -> seconds > 0 }?.times(1000),
            )
        }
        cached = System.currentTimeMillis() to list
        return list
    }
}
