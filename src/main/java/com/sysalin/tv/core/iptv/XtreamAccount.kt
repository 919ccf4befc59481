/*
 * Turns an Xtream login response into an account snapshot, rejecting malformed replies with
 * IOException and denied or expired accounts with XtreamAccountRejectedException. toJson and
 * fromStored save and reload the snapshot. Expiry uses the server's clock: the offset between
 * server and device time is stored at login and added back in isExpired.
 */
package com.sysalin.tv.core.iptv

import java.io.IOException
import org.json.JSONObject

data class XtreamAccount(
    val expiresAtSeconds: Long = 0,
    val isTrial: Boolean = false,
    val activeConnections: Int? = null,
    val maxConnections: Int? = null,
    /** server_now - local time in seconds, so expiry survives a skewed device clock. */
    val serverClockOffsetSeconds: Long = 0,
    val serverTimezone: String? = null,
) {
    /**
     * An expiry of 0 means no end date. Example: expires 1000, local 900 and offset 150 give 1050,
     * so the account is expired.
     */
    fun isExpired(localNowSeconds: Long = System.currentTimeMillis() / 1000): Boolean =
        expiresAtSeconds > 0 && (localNowSeconds + serverClockOffsetSeconds) >= expiresAtSeconds

    /**
     * These keys must match the ones fromStored reads, or a field is lost on reload.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("expires", expiresAtSeconds)
        put("trial", isTrial)
        put("active", activeConnections)
        put("max", maxConnections)
        put("clock_offset", serverClockOffsetSeconds)
        put("timezone", serverTimezone)
    }

    companion object {
        /**
         * Parses the Xtream auth response; throws [IOException] when the response is malformed and
         * [XtreamAccountRejectedException] when the server denies the account.
         */
        fun fromResponse(
            response: JSONObject,
            localNowSeconds: Long = System.currentTimeMillis() / 1000,
        ): XtreamAccount {
            val user = response.optJSONObject("user_info") ?: throw IOException("Resposta de login inválida.")
            // A reply with no auth key, or with auth set but a blank status, counts as malformed
            // rather than as a rejection.
            if (!user.has("auth") || (user.flag("auth") && user.optString("status").isBlank())) {
                throw IOException("Resposta de login inválida.")
            }
            val authenticated = user.flag("auth") &&
                user.optString("status").trim().equals("Active", true)
            if (!authenticated) {
                val rejection = when (user.optString("status").lowercase()) {
                    "expired" -> "Conta expirada."
                    "banned", "disabled" -> "Conta bloqueada no servidor IPTV."
                    else -> "Usuário ou senha inválidos."
                }
                throw XtreamAccountRejectedException(rejection)
            }
            // A missing server_info or timestamp yields 0, which keeps the offset at 0 so the
            // device clock is used unchanged.
            val serverNow = response.optJSONObject("server_info")?.optLong("timestamp_now") ?: 0L
            // A negative exp_date becomes 0, and connection counts that are non-numeric or
            // negative become null.
            val account = XtreamAccount(
                expiresAtSeconds = user.optLong("exp_date").coerceAtLeast(0),
                isTrial = user.flag("is_trial"),
                activeConnections = user.optString("active_cons").toIntOrNull()?.takeIf { it >= 0 },
                maxConnections = user.optString("max_connections").toIntOrNull()?.takeIf { it >= 0 },
                serverClockOffsetSeconds = if (serverNow > 0) serverNow - localNowSeconds else 0,
                serverTimezone = response.optJSONObject("server_info")?.optString("timezone")
                    ?.takeIf { it.isNotBlank() && it != "null" },
            )
            // The offset was computed from this same localNowSeconds, so this compares the server
            // timestamp with exp_date: server 2000 and exp 1500 throw even if the device clock is
            // earlier.
            if (account.isExpired(localNowSeconds)) {
                throw XtreamAccountRejectedException("Conta expirada.")
            }
            return account
        }

        /**
         * Counts go through optString and toIntOrNull, so an absent value reads back as null.
         */
        fun fromStored(json: JSONObject): XtreamAccount = XtreamAccount(
            expiresAtSeconds = json.optLong("expires"),
            isTrial = json.flag("trial"),
            activeConnections = json.optString("active").toIntOrNull(),
            maxConnections = json.optString("max").toIntOrNull(),
            serverClockOffsetSeconds = json.optLong("clock_offset"),
            serverTimezone = json.optString("timezone").takeIf { it.isNotBlank() && it != "null" },
        )
    }
}
