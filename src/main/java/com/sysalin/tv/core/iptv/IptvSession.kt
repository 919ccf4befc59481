package com.sysalin.tv.core.iptv

import java.io.IOException
import org.json.JSONObject

data class IptvServer(
    val key: String,
    val name: String,
    val baseUrl: String,
    val username: String,
    val password: String,
    val source: String,
)

/** Sections the account may open; each defaults to allowed. */
data class IptvAccess(
    val live: Boolean = true,
    val movies: Boolean = true,
    val series: Boolean = true,
    val tv: Boolean = true,
    val games: Boolean = true,
    val youtube: Boolean = true,
    val spotify: Boolean = true,
    val football: Boolean = true,
) {
    fun permits(kind: IptvKind): Boolean = when (kind) {
        IptvKind.LIVE -> live
        IptvKind.MOVIE -> movies
        IptvKind.SERIES -> series
    }
}

data class IptvSession(
    val servers: List<IptvServer>,
    val activeServerKey: String,
    val access: IptvAccess,
    val panelManaged: Boolean,
    val loginMode: String,
    val expiresAtSeconds: Long,
    val customerName: String?,
    val account: XtreamAccount?,
    val panelExpiresAtSeconds: Long,
) {
    val activeServer: IptvServer? get() = servers.firstOrNull { it.key == activeServerKey }

    /** An expiry of 0 means no end date; the Xtream server's clock offset is added, as in [XtreamAccount]. */
    fun isExpired(): Boolean =
        expiresAtSeconds > 0 && System.currentTimeMillis() / 1000 + (account?.serverClockOffsetSeconds ?: 0) >= expiresAtSeconds
}

/** The Xtream server answered, but refused the account; the message is shown to the user. */
class XtreamAccountRejectedException(message: String) : IOException(message)

/** Reads a panel or Xtream flag sent as a boolean, a number or a text such as "1" or "true". */
fun JSONObject.flag(name: String, default: Boolean = false): Boolean =
    when (val value = opt(name)) {
        null, JSONObject.NULL -> default
        is Boolean -> value
        is Number -> value.toInt() != 0
        else -> value.toString().trim().lowercase().let {
            if (it.isEmpty()) default else it == "1" || it == "true" || it == "yes"
        }
    }
