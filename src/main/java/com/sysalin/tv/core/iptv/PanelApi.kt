package com.sysalin.tv.core.iptv

import android.content.Context
import android.util.Base64
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The reseller panel: login config, device (MAC) registration, access key, login, trial and the
 * account's lists. [baseUrl] is the panel's address from the app's settings; blank means none.
 */
class PanelApi(
    context: Context,
    private val sessionStore: IptvSessionStore,
    private val xtream: XtreamRepository,
    baseUrl: String?,
) {
    private val base = baseUrl?.trim()?.trimEnd('/').orEmpty()
    private val preferences = context.getSharedPreferences("panel_config_v1", Context.MODE_PRIVATE)

    val configured: Boolean = base.isNotEmpty()

    /** The config of the last successful fetch, kept across starts. */
    var cachedConfig: PanelLoginConfig? =
        preferences.getString("config", null)?.let { runCatching { PanelLoginConfig.fromJson(JSONObject(it)) }.getOrNull() }
        private set

    private val mutableLiveLogo = MutableStateFlow<String?>(null)

    /** The logo of the config fetched in this run, null until one with a logo comes. */
    val liveLogo: StateFlow<String?> = mutableLiveLogo

    suspend fun fetchConfig(): PanelLoginConfig? {
        if (!configured) return null
        val json = call("config", JSONObject())
        preferences.edit().putString("config", json.toString()).apply()
        return PanelLoginConfig.fromJson(json).also {
            cachedConfig = it
            if (it.logoUrl != null) mutableLiveLogo.value = it.logoUrl
        }
    }

    /** Tells the panel about this device; the answer says whether the MAC has an active account. */
    suspend fun registerDevice(): JSONObject = call("device/register", JSONObject())

    /** The device's access key and the epoch second it expires at. */
    suspend fun accessKey(): Pair<String, Long> {
        val json = call("device/access_key", JSONObject())
        return json.getString("key") to json.optLong("expires_at")
    }

    /** Logs in by [mode] ("normal", "activation_code" or "mac") and saves the session. */
    suspend fun login(mode: String, dns: String, username: String, password: String, activationCode: String): IptvSession {
        val json = call(
            "login",
            JSONObject()
                .put("mode", mode)
                .put("dns", dns)
                .put("username", username)
                .put("password", password)
                .put("code", activationCode),
        )
        return open(json, mode)
    }

    /** Asks the panel for a free trial account and logs in with it. */
    suspend fun requestTrial(): IptvSession = open(call("trial", JSONObject()), "trial")

    /** Fetches the account's lists again, keeping the active one when it is still there. */
    suspend fun refreshServersFromPanel(session: IptvSession): List<IptvServer> {
        val servers = servers(call("servers", account(session)))
        if (servers.isNotEmpty()) {
            sessionStore.save(session.copy(servers = servers, activeServerKey = activeKey(session.activeServerKey, servers)))
        }
        return servers
    }

    /** The logged-in account's profile as its panel shows it. */
    suspend fun profile(): PanelProfile {
        val json = call("profile", account(sessionStore.session.value))
        return PanelProfile(json.optString("name"), json.optString("whatsapp"), json.optString("photo_url").takeUnless { it.isBlank() })
    }

    /** Saves the account's profile in the panel; [photo] is a JPEG to upload, empty to remove the photo, null to keep it. */
    suspend fun updateProfile(name: String, whatsapp: String, photo: ByteArray?) {
        val body = account(sessionStore.session.value).put("name", name).put("whatsapp", whatsapp)
        if (photo != null) body.put("photo", Base64.encodeToString(photo, Base64.NO_WRAP))
        call("profile/update", body)
    }

    /** With no session: reloads the config and checks the device with the panel again. */
    suspend fun revalidate(): JSONObject {
        fetchConfig()
        return registerDevice()
    }

    private suspend fun open(json: JSONObject, mode: String): IptvSession {
        val servers = servers(json)
        if (servers.isEmpty()) throw IOException("Nenhuma lista liberada para esta conta.")
        val active = activeKey(json.optString("active"), servers)
        val account = xtream.authenticate(servers.first { it.key == active })
        val access = json.optJSONObject("access") ?: JSONObject()
        val panelExpires = json.optLong("expires_at")
        val session = IptvSession(
            servers = servers,
            activeServerKey = active,
            access = IptvAccess(
                access.flag("live", true), access.flag("movies", true),
                access.flag("series", true), access.flag("tv", true),
                access.flag("games", true), access.flag("youtube", true),
                access.flag("spotify", true), access.flag("football", true),
            ),
            panelManaged = true,
            loginMode = mode,
            expiresAtSeconds = panelExpires.takeIf { it > 0 } ?: account.expiresAtSeconds,
            customerName = json.optString("customer_name").takeUnless { it.isBlank() || it == "null" },
            account = account,
            panelExpiresAtSeconds = panelExpires,
        )
        sessionStore.save(session)
        return session
    }

    /** Who the account is, for the panel: the login mode and the active list's address and credentials. */
    private fun account(session: IptvSession?): JSONObject {
        val active = session?.activeServer
        return JSONObject()
            .put("mode", session?.loginMode.orEmpty())
            .put("dns", active?.baseUrl.orEmpty())
            .put("username", active?.username.orEmpty())
            .put("password", active?.password.orEmpty())
    }

    /** [preferred] when one of [servers] has that key, else the first server's. */
    private fun activeKey(preferred: String, servers: List<IptvServer>): String =
        preferred.takeIf { key -> servers.any { it.key == key } } ?: servers.first().key

    private fun servers(json: JSONObject): List<IptvServer> {
        val array = json.optJSONArray("servers") ?: return emptyList()
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            IptvServer(
                key = item.getString("key"),
                name = item.optString("name"),
                baseUrl = item.getString("base").trimEnd('/'),
                username = item.getString("user"),
                password = item.getString("pass"),
                source = "panel",
            )
        }
    }

    /** POSTs [body] with the device's MAC to the panel; an error answer becomes an IOException. */
    internal suspend fun call(path: String, body: JSONObject): JSONObject = withContext(Dispatchers.IO) {
        if (!configured) throw IOException("Painel não configurado.")
        body.put("mac", sessionStore.deviceId)
        val request = Request.Builder()
            .url("$base/api/$path")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        xtream.http.newCall(request).execute().use { response ->
            val json = runCatching { JSONObject(response.body?.string().orEmpty()) }.getOrNull()
            val error = json?.optString("error")?.takeIf { it.isNotBlank() }
            if (error != null) throw IOException(error)
            if (!response.isSuccessful || json == null) throw IOException("O painel respondeu ${response.code}.")
            json
        }
    }
}

/** The name, WhatsApp number and photo address the panel keeps for the account. */
data class PanelProfile(val name: String, val whatsapp: String, val photoUrl: String?)
