/*
 * Puts the typed query first, then the remote suggestions, capped at six.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import com.vellenix.plus.music.data.YtMusicRepository

 internal suspend fun updateSearchSuggestions(trimmed: String, searchSuggestions: MutableState<List<String>>) {
     val remote = YtMusicRepository.searchSuggestions(trimmed).getOrNull().orEmpty()
     // For example, "Rock" with remote ["rock", "rock pop"] gives ["Rock", "rock pop"].
     val unique = remote.filterNot { it.equals(trimmed, ignoreCase = true) }
     searchSuggestions.value = listOf(trimmed).plus(unique).take(6)
 }
