package com.sysalin.tv.core.iptv

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * One "continue watching" entry. [tipo] is "movie", "series", "live", "youtube" or "spotify";
 * [extra] holds what each kind needs to reopen or draw it (category, season, episode, poster…).
 */
data class ContinueEntry(
    val key: String,
    val id: String,
    val tipo: String,
    val name: String,
    val image: String?,
    val progress: Float,
    val durationMs: Long,
    val extra: JSONObject,
    val fromOtherDevice: Boolean = false,
)

/** The "continue watching" list, newest first, kept on the device. */
class IptvContinueSync internal constructor(private val context: Context) {
    private val preferences = context.getSharedPreferences("iptv_continue_v1", Context.MODE_PRIVATE)
    private val mutableEntries = MutableStateFlow(read())

    val entries: StateFlow<List<ContinueEntry>> = mutableEntries

    /** Puts the channel first, with the category it was opened under. */
    fun recordLive(item: IptvItem, categoryId: String) =
        record(ContinueEntry(item.id, item.id, "live", item.name, item.image, 0f, 0L, JSONObject().put("category", categoryId)))

    /** Puts [entry] first, in place of the one under its key, and keeps the list. */
    fun record(entry: ContinueEntry) {
        val list = listOf(entry) + mutableEntries.value.filter { it.key != entry.key }
        mutableEntries.value = list
        preferences.edit().putString("entries", JSONArray(list.map { it.toJson() }).toString()).apply()
    }

    private fun ContinueEntry.toJson() = JSONObject()
        .put("key", key).put("id", id).put("tipo", tipo).put("name", name).put("image", image)
        .put("progress", progress.toDouble()).put("duration", durationMs).put("extra", extra)

    private fun read(): List<ContinueEntry> {
        val array = JSONArray(preferences.getString("entries", null) ?: "[]")
        return (0 until array.length()).map { array.getJSONObject(it) }.map {
            ContinueEntry(
                it.getString("key"), it.getString("id"), it.getString("tipo"), it.optString("name"),
                it.optString("image").takeIf { image -> image.isNotBlank() },
                it.optDouble("progress", 0.0).toFloat(), it.optLong("duration"), it.optJSONObject("extra") ?: JSONObject(),
            )
        }
    }

    companion object {
        @Volatile private var instance: IptvContinueSync? = null

        /** The one list of the app (a new one when the application context is another). */
        fun from(context: Context): IptvContinueSync = synchronized(this) {
            instance?.takeIf { it.context === context.applicationContext }
                ?: IptvContinueSync(context.applicationContext).also { instance = it }
        }
    }
}
