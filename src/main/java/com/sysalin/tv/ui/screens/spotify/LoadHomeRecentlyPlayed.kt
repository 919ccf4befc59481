/*
 * Fetches the recently played shelf and puts it, retitled, at the front of the home shelves held
 * in the given state.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import com.vellenix.plus.music.data.YtMusicRepository
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.UiState

 internal suspend fun loadHomeRecentlyPlayed(homeState: MutableState<UiState<List<HomeShelf>>>) {
     // If the request fails or the shelf is empty, the function returns and leaves the home state
     // untouched.
     val shelf = YtMusicRepository.homeRecentlyPlayed().getOrNull() ?: return
     if (shelf.items.isEmpty()) return
     // Put the recently played shelf in front of whatever shelves are already loaded.
     val current = (homeState.value as? UiState.Success)?.data.orEmpty()
     homeState.value = UiState.Success(listOf(shelf.copy(title = "Tocadas recentemente")) + current)
 }
