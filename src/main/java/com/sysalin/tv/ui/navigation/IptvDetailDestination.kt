/*
 * Reads the kind and item id from the route and loads everything in one effect keyed by the id and
 * a retry counter. The results are kept in remembered state that feeds MobileDetailContent. Until
 * the details arrive it shows a spinner, or the error with a retry button that bumps the counter
 * and reruns the load. The favourite ids are collected as state, so the library flag is redrawn
 * after each toggle.
 */
package com.sysalin.tv.ui.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sysalin.tv.core.iptv.ContinueEntry
import com.sysalin.tv.core.iptv.IptvContinueSync
import com.sysalin.tv.core.iptv.IptvFavorites
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.ui.components.ErrorState
import com.sysalin.tv.ui.components.LoadingIndicator
import com.sysalin.tv.ui.screens.home.resolveIptvTrailer
import com.sysalin.tv.ui.screens.mobile.MobileDetailContent
import org.json.JSONObject

/**
 * A movie's or series' detail ([Screen.IptvDetail]), on the phone and the TV alike: the details
 * (get_vod_info / get_series_info), a series' episodes by season, the trailer, the favourite flag
 * and the other titles of its category. Play hands the stream URL to the device's video player.
 */
@Composable
fun IptvDetailDestination(navController: NavHostController, backStackEntry: NavBackStackEntry, model: IptvNavViewModel) {
    // valueOf throws when the kind argument is missing or is not an IptvKind name, because a
    // missing argument becomes an empty string.
    val kind = IptvKind.valueOf(backStackEntry.arguments?.getString("kind").orEmpty())
    val itemId = backStackEntry.arguments?.getString("itemId").orEmpty()
    val repository = model.repository
    val context = LocalContext.current
    val favorites = remember(context) { IptvFavorites.from(context) }
    val favoriteIds by favorites.ids.collectAsState()
    var meta by remember { mutableStateOf<Meta?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    var attempt by remember { mutableIntStateOf(0) }
    var episodes by remember { mutableStateOf(emptyMap<Int, List<Video>>()) }
    var season by remember { mutableStateOf<Int?>(null) }
    var related by remember { mutableStateOf(emptyList<MetaPreview>()) }
    var trailer by remember { mutableStateOf<Triple<String?, String?, String?>?>(null) }
    // Clearing the error first brings the spinner back while a retry runs.
    LaunchedEffect(itemId, attempt) {
        error = null
        val loaded = runCatching {
            // For a series the episodes load before the details, so a failure in either one fails
            // the whole load and sets the error.
            if (kind == IptvKind.SERIES) episodes = repository.seriesEpisodes(itemId)
            repository.metadata(itemId)
        }.onFailure { error = it.message ?: "Não foi possível abrir o título." }.getOrNull() ?: return@LaunchedEffect
        meta = loaded
        val type = if (kind == IptvKind.SERIES) ContentType.SERIES else ContentType.MOVIE
        // Related titles are the other items of the cached item's first category; with no cached
        // item, no category or a failed fetch, the list is empty.
        related = repository.cachedItem(itemId)?.categoryIds?.firstOrNull()
            ?.let { runCatching { repository.items(kind, it) }.getOrNull() }.orEmpty()
            .filter { it.id != itemId }
            .map { MetaPreview(it.id, type, it.name, repository.imageUrl(kind, it), PosterShape.POSTER, null, null, null, it.year, it.rating, emptyList()) }
        // A trailer failure only leaves the trailer null, and the details that are already loaded
        // stay on screen.
        trailer = runCatching { resolveIptvTrailer(context, model.trailerExtractor, loaded, loaded.name, loaded.releaseInfo) }.getOrNull()
    }
    val shown = meta
    if (shown == null) {
        error?.let { ErrorState(it) { attempt++ } }
            ?: Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
        return
    }
    val seasons = episodes.keys.toList()
    // Until a season is picked, the first season key is used; with no episodes the key 0 finds
    // nothing, so the episode list is empty.
    val selectedSeason = season ?: seasons.firstOrNull() ?: 0
    val seasonEpisodes = episodes[selectedSeason].orEmpty()
    // Playing puts the title first in "Continuar assistindo" (a series with the episode), reopened by its id.
    val play = { id: String ->
        val episode = seasonEpisodes.firstOrNull { it.id == id }
        val extra = JSONObject().put("poster", shown.poster).put("backdrop", shown.background)
        episode?.let { extra.put("season", it.season).put("episode", it.episode) }
        IptvContinueSync.from(context).record(ContinueEntry(itemId, itemId, if (kind == IptvKind.SERIES) "series" else "movie", shown.name, shown.poster, 0f, 0L, extra))
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(repository.playbackUrl(id)), "video/*"))
    }
    // The trailer Triple's second and third parts are its video and audio URLs. Progress and
    // watched sets are passed empty, and the season's first episode is always the selected one.
    // For a series, Play starts that episode and does nothing when the season has no episodes. The
    // favourite toggle falls back to a minimal IptvItem when the item is not cached.
    MobileDetailContent(
        meta = shown,
        backdrop = shown.background,
        isSeries = kind == IptvKind.SERIES,
        seasons = seasons,
        selectedSeason = selectedSeason,
        episodes = seasonEpisodes,
        selectedEpisode = seasonEpisodes.firstOrNull(),
        episodeProgress = emptyMap(),
        watchedEpisodes = emptySet(),
        trailerUrl = trailer?.second,
        trailerAudioUrl = trailer?.third,
        inLibrary = itemId in favoriteIds,
        moreLikeThis = related,
        onBack = { navController.popBackStack() },
        onPlay = { if (kind == IptvKind.SERIES) seasonEpisodes.firstOrNull()?.let { play(it.id) } else play(itemId) },
        onPlayEpisode = { play(it.id) },
        onSeasonSelected = { season = it },
        onToggleLibrary = {
            favorites.toggle(kind, repository.cachedItem(itemId) ?: IptvItem(itemId, shown.name, shown.poster, null, null, emptySet()), emptyList())
        },
        onOpenRelated = { navController.navigate(Screen.IptvDetail.createRoute(kind, it.id)) },
    )
}
