/*
 * Preference keys for discover settings: a legacy boolean flag plus two string keys for the
 * discover location.
 */
package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

val legacySearchDiscoverEnabledKey = booleanPreferencesKey("search_discover_enabled")

val discoverLocationKey = stringPreferencesKey("discover_location")

val lastNonOffDiscoverLocationKey = stringPreferencesKey("last_non_off_discover_location")
