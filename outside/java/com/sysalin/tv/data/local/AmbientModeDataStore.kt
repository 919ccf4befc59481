/*
 * Reads and writes ambient mode settings in a per-profile preferences store, which the factory
 * supplies under one feature name. The settings flow follows the active profile id and maps that
 * profile's stored values to AmbientModeSettings. Missing values default to disabled and 30
 * minutes. Each setter writes into the store of whichever profile is active when it is called.
 * Catalog keys are stored as one JSON array string.
 */
package com.sysalin.tv.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import com.sysalin.tv.core.profile.ProfileManager
import com.sysalin.tv.domain.model.AmbientModeSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.json.JSONArray

/**
 * Ambient Mode settings, persisted per-profile.
 *
 * Stores:
 *  - ambient_enabled: Boolean
 *  - ambient_timeout_minutes: Int
 *  - ambient_catalog_keys: String (JSON array of up to 3 keys)
 */
class AmbientModeDataStore(
    private val factory: ProfileDataStoreFactory,
    private val profileManager: ProfileManager,
) {
    private val enabledKey         = booleanKey("ambient_enabled")
    private val timeoutMinutesKey  = intKey("ambient_timeout_minutes")
    private val catalogKeysKey     = stringKey("ambient_catalog_keys")

    /**
     * When the profile id changes, flatMapLatest drops the collection of the previous profile's
     * store. distinctUntilChanged then suppresses any emission equal to the one before it, such as
     * an edit that leaves these three values the same.
     */
    val settings: Flow<AmbientModeSettings> =
        profileManager.activeProfileId
            .flatMapLatest { profileId ->
                factory.get(profileId, FEATURE).data.map { prefs ->
                    AmbientModeSettings(
                        enabled         = prefs[enabledKey]        ?: false,
                        timeoutMinutes  = prefs[timeoutMinutesKey] ?: 30,
                        catalogKeys     = decodeKeys(prefs[catalogKeysKey]),
                    )
                }
            }
            .distinctUntilChanged()

    /**
     * A null, blank or unparseable value gives an empty list, so bad stored data never raises an
     * error to collectors.
     */
    private fun decodeKeys(raw: String?): List<String> =
        if (raw.isNullOrBlank()) emptyList()
        else runCatching {
            val arr = JSONArray(raw)
            (0 until arr.length()).map { arr.getString(it) }
        }.getOrElse { emptyList() }

    private fun store(): DataStore<Preferences> =
        factory.get(profileManager.activeProfileId.value, FEATURE)

    suspend fun setEnabled(enabled: Boolean) {
        store().edit { it[enabledKey] = enabled }
    }

    suspend fun setTimeoutMinutes(minutes: Int) {
        store().edit { it[timeoutMinutesKey] = minutes }
    }

    suspend fun setCatalogKeys(keys: List<String>) {
        // Duplicates are removed before truncation, so ["a","a","b","c","d"] is stored as
        // ["a","b","c"].
        val limited = keys.distinct().take(3)
        store().edit { it[catalogKeysKey] = JSONArray(limited).toString() }
    }

    companion object { const val FEATURE = "ambient_mode_settings" }
}
