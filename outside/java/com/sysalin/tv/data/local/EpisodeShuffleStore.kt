/*
 * Rebuilds per-content episode shuffle settings from flat preferences, where each content id has
 * up to two boolean keys prefixed "enabled:" or "watched:". A content id with only one key stored
 * still gets an entry, and its missing flag reads as false.
 */
package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import com.sysalin.tv.domain.model.EpisodeShuffleSettings

internal fun readShuffleSettings(preferences: Preferences): Map<String, EpisodeShuffleSettings> {
    // Collect the content ids that have any shuffle setting stored under "enabled:" or "watched:"
    val keys = preferences.asMap().keys
        .mapNotNull { key ->
            val name = key.name
            val prefix = when {
                name.startsWith("enabled:") -> "enabled:"
                name.startsWith("watched:") -> "watched:"
                else -> null
            }
            // Keeps the text after the first colon, so "enabled:a:b" yields "a:b", and drops blank
            // ids such as a bare "watched:".
            prefix?.let { name.substringAfter(':') }?.takeIf { it.isNotBlank() }
        }
        .distinct()

    return keys.associateWith { content ->
        EpisodeShuffleSettings(
            enabled = preferences[booleanPreferencesKey("enabled:$content")] ?: false,
            watchedExclusionEnabled = preferences[booleanPreferencesKey("watched:$content")] ?: false
        )
    }
}
