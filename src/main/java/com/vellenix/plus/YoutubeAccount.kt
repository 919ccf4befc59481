package com.vellenix.plus

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sysalin.tv.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The user's YouTube account, linked by the device-code sign-in at the address of the setting
 * R.string.youtube_oauth_url: the TV shows a code, the person enters it on a phone, and the TV polls
 * until the token comes. The token then goes with every innertube call.
 */
object YoutubeAccount {
    data class DeviceCode(
        val deviceCode: String,
        val userCode: String,
        val verificationUrl: String,
        val qrUrl: String,
        val intervalSeconds: Long,
        val expiresAtMillis: Long,
    )

    private val http = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    private fun prefs(context: Context) = context.getSharedPreferences("youtube_account", Context.MODE_PRIVATE)

    fun accessToken(context: Context): String? = prefs(context).getString("access_token", null)

    fun isSignedIn(context: Context): Boolean = accessToken(context) != null

    fun accountName(context: Context): String = prefs(context).getString("name", null).orEmpty()

    fun signOut(context: Context) = prefs(context).edit().clear().apply()

    /** Asks for a new code on a background thread; [callback] gets it, or null, on the main thread. */
    fun requestDeviceCode(context: Context, callback: (DeviceCode?) -> Unit) {
        Thread {
            val code = runCatching {
                val json = call(context, "o/oauth2/device/code", JSONObject().put("scope", "https://www.googleapis.com/auth/youtube")).second
                val url = json.getString("verification_url")
                val user = json.getString("user_code")
                DeviceCode(
                    json.getString("device_code"), user, url, "$url?user_code=$user",
                    json.optLong("interval", 5), System.currentTimeMillis() + json.getLong("expires_in") * 1000,
                )
            }.getOrNull()
            main.post { callback(code) }
        }.start()
    }

    /** A [size]-pixel square QR code of [url]; null when it does not fit. */
    fun qrBitmap(url: String, size: Int): Bitmap? = runCatching {
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }.getOrNull()

    /**
     * Polls for [code]'s token every interval until the person approves it, it expires or is
     * refused, or [isCancelled]; then (unless cancelled) [callback] tells on the main thread whether
     * the account is signed in, with its token and name saved.
     */
    fun pollToken(context: Context, code: DeviceCode, isCancelled: () -> Boolean, callback: (Boolean) -> Unit) {
        Thread {
            var success = false
            while (!isCancelled() && System.currentTimeMillis() < code.expiresAtMillis) {
                Thread.sleep(code.intervalSeconds * 1000)
                val body = JSONObject().put("device_code", code.deviceCode).put("grant_type", "urn:ietf:params:oauth:grant-type:device_code")
                val (status, json) = runCatching { call(context, "o/oauth2/token", body) }.getOrNull() ?: continue
                if (status == 200) {
                    val token = json.getString("access_token")
                    val name = runCatching { call(context, "oauth2/v3/userinfo", null, token).second.optString("name") }.getOrNull()
                    prefs(context).edit().putString("access_token", token).putString("name", name.orEmpty()).apply()
                    success = true
                    break
                }
                if (json.optString("error") !in setOf("authorization_pending", "slow_down")) break
            }
            if (!isCancelled()) main.post { callback(success) }
        }.start()
    }

    /** POSTs [body] (GETs when null) to the sign-in service; the status and the JSON answer. */
    private fun call(context: Context, path: String, body: JSONObject?, token: String? = null): Pair<Int, JSONObject> {
        val request = Request.Builder().url(context.getString(R.string.youtube_oauth_url).trimEnd('/') + "/" + path)
        if (body != null) request.post(body.toString().toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        http.newCall(request.build()).execute().use { response ->
            return response.code to JSONObject(response.body?.string().orEmpty().ifBlank { "{}" })
        }
    }
}
