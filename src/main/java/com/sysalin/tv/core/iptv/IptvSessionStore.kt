/*
 * Stores the IPTV login session as one JSON document, AES-GCM encrypted with a key held in the
 * Android Keystore, inside a private shared-preferences file, and publishes it as a StateFlow. The
 * flow starts from whatever readSession can decrypt and parse at construction. save and logout
 * then change the stored data first and the flow second. The same encrypt/decrypt pair is offered
 * internally for catalog cache contents. deviceId gives a short identifier derived from the
 * package name and the ANDROID_ID.
 */
package com.sysalin.tv.core.iptv

import android.content.Context
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

class IptvSessionStore(private val context: Context) {
    private val preferences = context.getSharedPreferences("iptv_session_v1", Context.MODE_PRIVATE)
    private val alias = "sysalin_iptv_session_v1"
    /**
     * readSession runs during construction and uses preferences and alias, so those two properties
     * must stay declared above this one.
     */
    private val mutableSession = MutableStateFlow(readSession())

    val session: StateFlow<IptvSession?> = mutableSession

    /**
     * Computed once: SHA-256 of "packageName:androidId", keeping the first 6 bytes as uppercase
     * hex joined by colons, in the form "XX:XX:XX:XX:XX:XX".
     */
    val deviceId: String by lazy {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val digest = MessageDigest.getInstance("SHA-256").digest("${context.packageName}:$androidId".toByteArray())
        digest.take(6).joinToString(":") { "%02X".format(it) }
    }

    fun save(value: IptvSession) {
        // These keys must match the ones readSession reads. In org.json, putting a null removes
        // the key, so a null account or customerName is simply absent from the stored JSON.
        val root = JSONObject().apply {
            put("active", value.activeServerKey)
            put("panel", value.panelManaged)
            put("mode", value.loginMode)
            put("expires", value.expiresAtSeconds)
            put("panel_expires", value.panelExpiresAtSeconds)
            put("account", value.account?.toJson())
            put("name", value.customerName)
            put("live", value.access.live)
            put("movies", value.access.movies)
            put("series", value.access.series)
            put("tv", value.access.tv)
            put("games", value.access.games)
            put("youtube", value.access.youtube)
            put("spotify", value.access.spotify)
            put("football", value.access.football)
            put("servers", JSONArray().apply {
                value.servers.forEach { server ->
                    put(JSONObject().apply {
                        put("key", server.key)
                        put("name", server.name)
                        put("base", server.baseUrl)
                        put("user", server.username)
                        put("pass", server.password)
                        put("source", server.source)
                    })
                }
            })
        }
        // apply writes to disk asynchronously, while the flow is updated immediately after.
        preferences.edit().putString("encrypted", encrypt(root.toString())).apply()
        mutableSession.value = value
    }

    /** Keeps the account's name, as the panel's profile now has it, in the saved session. */
    fun setCustomerName(name: String) {
        // Does nothing when no session is loaded.
        session.value?.let { save(it.copy(customerName = name)) }
    }

    fun logout() {
        // Only preference entries are cleared. The Keystore key under alias is kept, and later
        // saves reuse it.
        preferences.edit().clear().apply()
        mutableSession.value = null
    }

    // Catálogo completo (canais/filmes/séries) persistido em cacheDir/iptv_catalog_v1,
    // cifrado com a mesma chave da sessão.
    internal val catalogCacheDirectory: File
        get() = File(context.cacheDir, "iptv_catalog_v1")

    internal fun encryptCatalog(value: String): String = encrypt(value)

    internal fun decryptCatalog(value: String): String = decrypt(value)

    /**
     * Any failure at all, whether missing data, a key mismatch or malformed JSON, results in null,
     * the same as being logged out.
     */
    private fun readSession(): IptvSession? = runCatching {
        val encoded = preferences.getString("encrypted", null) ?: return null
        val root = JSONObject(decrypt(encoded))
        val servers = root.getJSONArray("servers").let { array ->
            (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                IptvServer(
                    key = item.getString("key"),
                    name = item.optString("name"),
                    baseUrl = item.getString("base"),
                    username = item.getString("user"),
                    password = item.getString("pass"),
                    source = item.optString("source")
                )
            }
        }
        IptvSession(
            servers = servers,
            activeServerKey = root.getString("active"),
            access = IptvAccess(
                root.optBoolean("live", true), root.optBoolean("movies", true),
                root.optBoolean("series", true), root.optBoolean("tv", true),
                root.optBoolean("games", true), root.optBoolean("youtube", true),
                root.optBoolean("spotify", true), root.optBoolean("football", true)
            ),
            panelManaged = root.optBoolean("panel"),
            loginMode = root.optString("mode", "normal"),
            expiresAtSeconds = root.optLong("expires"),
            customerName = root.optString("name").takeUnless { it.isBlank() || it == "null" },
            account = root.optJSONObject("account")?.let { XtreamAccount.fromStored(it) },
            panelExpiresAtSeconds = root.optLong(
                "panel_expires",
                if (root.optBoolean("panel")) root.optLong("expires") else 0L
            )
        ).takeIf { it.activeServer != null }
    }.getOrNull()

    private fun encrypt(value: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        val encrypted = cipher.doFinal(value.toByteArray())
        // The output is the cipher-generated IV followed by the ciphertext with its GCM tag,
        // encoded as one Base64 line. decrypt splits these apart again.
        return Base64.encodeToString(cipher.iv + encrypted, Base64.NO_WRAP)
    }

    private fun decrypt(value: String): String {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The first 12 bytes are taken as the IV with a 128-bit tag. doFinal throws if the data
        // was altered or the key differs.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(128, bytes.copyOfRange(0, 12)))
        return String(cipher.doFinal(bytes.copyOfRange(12, bytes.size)))
    }

    private fun secretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getKey(alias, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        generator.init(
            KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        )
        // A newly generated key cannot decrypt anything written with a previous one, so such data
        // reads back as null through readSession.
        return generator.generateKey()
    }
}
