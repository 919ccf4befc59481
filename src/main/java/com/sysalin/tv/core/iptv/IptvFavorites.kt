package com.sysalin.tv.core.iptv

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The favourite content ids, kept on the device; the repository lists them as "Favoritos". */
class IptvFavorites private constructor(private val context: Context) {
    private val preferences = context.getSharedPreferences("iptv_favorites_v1", Context.MODE_PRIVATE)
    private val mutableIds = MutableStateFlow(preferences.getStringSet("ids", null).orEmpty().toSet())

    val ids: StateFlow<Set<String>> = mutableIds

    /**
     * Adds [item] with its [aliases] (the other variants of a grouped channel), or removes them all
     * when any of them is a favourite already; returns whether the item is a favourite now.
     */
    fun toggle(kind: IptvKind, item: IptvItem, aliases: List<String>): Boolean {
        val all = aliases.toSet() + item.id
        val favourite = all.none { it in mutableIds.value }
        mutableIds.value = if (favourite) mutableIds.value + all else mutableIds.value - all
        preferences.edit().putStringSet("ids", mutableIds.value).apply()
        return favourite
    }

    companion object {
        @Volatile private var instance: IptvFavorites? = null

        /** The one store of the app (a new one when the application context is another). */
        fun from(context: Context): IptvFavorites = synchronized(this) {
            instance?.takeIf { it.context === context.applicationContext }
                ?: IptvFavorites(context.applicationContext).also { instance = it }
        }
    }
}
