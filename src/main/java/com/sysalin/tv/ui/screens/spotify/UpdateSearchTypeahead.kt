/*
 * Replaces the typeahead results with the first six rows the repository returns for the query.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import com.vellenix.plus.music.data.YtMusicRepository
import com.vellenix.plus.music.data.model.SearchResult

 internal suspend fun updateSearchTypeahead(trimmed: String, searchTypeahead: MutableState<List<SearchResult>>) {
     // A failed request clears the list instead of keeping the older results.
     val rows = YtMusicRepository.searchTypeahead(trimmed).getOrNull()?.rows ?: emptyList()
     searchTypeahead.value = rows.take(6)
 }
