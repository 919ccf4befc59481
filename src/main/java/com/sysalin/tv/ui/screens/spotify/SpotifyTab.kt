/*
 * Lists the tabs of the music screen, each pairing a display label with its icon.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Entries are listed in declaration order, so moving an entry changes its ordinal and its place in
 * the entries list.
 */
enum class SpotifyTab(
    val label: String,
    val icon: ImageVector,
) {
    HOME("Início", Icons.Default.Home),
    EXPLORE("Explorar", Icons.Default.Explore),
    LIBRARY("Biblioteca", Icons.Default.LibraryMusic),
    SEARCH("Buscar", Icons.Default.Search),
    SPOTIFY("Spotify", Icons.Default.MusicNote),
}
