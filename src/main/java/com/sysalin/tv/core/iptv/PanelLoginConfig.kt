/*
 * Turns the panel's login-screen config JSON into a PanelLoginConfig, filling absent fields with
 * the constructor's defaults; PanelApi both fetches and restores its cached copy through fromJson.
 */
package com.sysalin.tv.core.iptv

import org.json.JSONObject

/** What the reseller panel tells the login screen to show. */
data class PanelLoginConfig(
    val mode: String = "normal",
    val dns: List<String> = emptyList(),
    val selectedDns: String = "",
    val testEnabled: Boolean = false,
    val logoUrl: String? = null,
    val backgroundUrl: String? = null,
    val tmdbApiKey: String? = null,
    val supportWhatsappUrl: String? = null,
    val qrCodeEnabled: Boolean = true,
    val qrCodeUrl: String? = null,
    val qrCodePayload: String? = null,
) {
    companion object {
        fun fromJson(json: JSONObject): PanelLoginConfig {
            // A blank value or the literal text "null" counts as absent, so {"logo_url":"null"}
            // gives logoUrl = null.
            fun text(name: String) = json.optString(name).takeIf { it.isNotBlank() && it != "null" }
            // With no "dns" array the range below is 0 until 0, so dns!! is never reached and the
            // list is empty.
            val dns = json.optJSONArray("dns")
            // mode falls back to "normal" and selectedDns to "", so neither is ever null.
            return PanelLoginConfig(
                mode = text("mode") ?: "normal",
                dns = (0 until (dns?.length() ?: 0)).map { dns!!.getString(it) },
                selectedDns = text("selected_dns").orEmpty(),
                testEnabled = json.flag("test_enabled"),
                logoUrl = text("logo_url"),
                backgroundUrl = text("background_url"),
                tmdbApiKey = text("tmdb_api_key"),
                supportWhatsappUrl = text("support_whatsapp_url"),
                qrCodeEnabled = json.flag("qr_code_enabled", true),
                qrCodeUrl = text("qr_code_url"),
                qrCodePayload = text("qr_code_payload"),
            )
        }
    }
}
