package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState

import com.sysalin.tv.core.iptv.IptvSession
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.PanelLoginConfig
import com.sysalin.tv.core.iptv.PhoneUiPolicy
import com.sysalin.tv.core.iptv.XtreamListUrl
import com.sysalin.tv.core.iptv.XtreamRepository

import java.util.Locale
import java.util.concurrent.CancellationException

// Logs in directly through Xtream when no panel is configured or direct mode is forced, otherwise through the panel
internal suspend fun iptvLoginCardLogin(panel: PanelApi, xtream: XtreamRepository, mode: String, configState: MutableState<PanelLoginConfig?>, selectedDnsIndexState: MutableState<Int>, usernameState: MutableState<String>, passwordState: MutableState<String>, activationCodeState: MutableState<String>, errorState: MutableState<String?>, busyState: MutableState<Boolean>) {
    try {
        val config: PanelLoginConfig? = configState.value
        // An index past the DNS list, or no config, gives an empty host instead of throwing.
        val selectedDns: String = config?.dns?.getOrNull(selectedDnsIndexState.value).orEmpty()
        // Setting debug.sysalin.direct to 1 forces direct login even when a panel is configured.
        val usePanelSubAuth: Boolean = panel.configured && PhoneUiPolicy.debugProp("debug.sysalin.direct") != "1"
         val xtreamSession: IptvSession?;
        if (!usePanelSubAuth) {
            val typedSubLink: String = usernameState.value.trim()
            // A list URL or anything containing .m3u is sent whole, with empty credentials. The
            // root locale keeps the case check independent of device language.
            if (XtreamListUrl.looksLikeList(typedSubLink) || typedSubLink.lowercase(Locale.ROOT).contains(".m3u")) {
                xtreamSession = xtream.loginDirect(typedSubLink, "", "")
            } else {
                xtreamSession = xtream.loginDirect(selectedDns, usernameState.value, passwordState.value)
            }
        } else {
             val auth: IptvSession;
            if (mode == "activation_code") {
                auth = panel.login("activation_code", "", "", "", activationCodeState.value)
            } else {
                // MAC login applies only when both fields are blank. Otherwise it falls back to
                // normal login.
                if (mode == "mac" && usernameState.value.isBlank() && passwordState.value.isBlank()) {
                    auth = panel.login("mac", "", "", "", "")
                } else {
                    auth = panel.login("normal", selectedDns, usernameState.value, passwordState.value, "")
                }
            }
        }
    } catch (cancelled: CancellationException) {
        // Rethrown so that cancellation is not shown as a login error.
        throw cancelled
    } catch (e: Exception) {
         val message: String? = e.message;
        // Cuts the message at the first "http" so URLs are not shown; a message that starts with
        // one leaves nothing, and the fallback is shown.
        val safe: String = message?.substringBefore("http")?.takeIf { it.isNotBlank() } ?: "Não foi possível entrar."
        errorState.value = safe
    } finally {
        // Clears busy after success, failure and cancellation alike.
        busyState.value = false
    }
}
