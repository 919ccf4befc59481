package com.sysalin.tv.core.iptv

import android.content.Context
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** Talks to the Xtream server of the active list (`player_api.php`). */
class XtreamRepository(context: Context, internal val sessionStore: IptvSessionStore) {
    internal val http = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Logs in straight to an Xtream server: [urlOrDns] is a DNS entry, or a whole pasted list URL
     * whose credentials fill in blank [username] and [password].
     */
    suspend fun loginDirect(urlOrDns: String, username: String, password: String): IptvSession {
        val list = XtreamListUrl.parse(urlOrDns) ?: throw IOException("Informe o servidor IPTV.")
        val user = username.trim().ifEmpty { list.username }
        val pass = password.ifEmpty { list.password }
        if (user.isBlank() || pass.isBlank()) throw IOException("Informe usuário e senha.")
        val server = IptvServer(
            key = "direct:${list.host}:$user",
            name = list.host,
            baseUrl = list.baseUrl,
            username = user,
            password = pass,
            source = "direct",
        )
        val account = authenticate(server)
        val session = IptvSession(
            servers = listOf(server),
            activeServerKey = server.key,
            access = IptvAccess(),
            panelManaged = false,
            loginMode = "direct",
            expiresAtSeconds = account.expiresAtSeconds,
            customerName = null,
            account = account,
            panelExpiresAtSeconds = 0L,
        )
        sessionStore.save(session)
        return session
    }

    /** Makes another list of the session the active one, after its server accepts the account. */
    suspend fun switchServer(key: String) {
        val session = sessionStore.session.value ?: throw IOException("Entre na conta primeiro.")
        val server = session.servers.firstOrNull { it.key == key } ?: throw IOException("Lista não encontrada.")
        val account = authenticate(server)
        sessionStore.save(session.copy(activeServerKey = key, account = account))
    }

    /** Asks the server for the account; throws [XtreamAccountRejectedException] when it refuses. */
    internal suspend fun authenticate(server: IptvServer): XtreamAccount =
        XtreamAccount.fromResponse(JSONObject(get(server)))

    private suspend fun get(server: IptvServer): String = withContext(Dispatchers.IO) {
        val url = "${server.baseUrl}/player_api.php".toHttpUrl().newBuilder()
            .addQueryParameter("username", server.username)
            .addQueryParameter("password", server.password)
            .build()
        http.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("O servidor IPTV respondeu ${response.code}.")
            response.body?.string().orEmpty()
        }
    }
}
