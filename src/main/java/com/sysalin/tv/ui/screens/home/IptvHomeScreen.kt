/*
 * Builds the IPTV home screen: it loads the movie and series categories from the repository into
 * rows, adds a "continue watching" row and a football row, and hands the result either to the
 * phone layout or to the TV carousel layout. Several `LaunchedEffect` blocks run in the
 * background, keyed on the active server and a few settings. They fill the plain rows, the
 * per-item metadata, the series artwork and the trailer maps, and the composition reads all of
 * these as state. A remembered pipeline then merges these sources into `CatalogRow`s. The same ids
 * feed both the trailer lookup and click routing: the "continue:" and "football:" prefixes select
 * how a card opens. `resolveIptvTrailer` turns a title or its metadata into a thumbnail plus video
 * and audio URLs. `openContinue` opens a saved entry by its type, and `xtreamFocusSaver` keeps the
 * TV focus position as flat string lists in a `Bundle`.
 */
package com.sysalin.tv.ui.screens.home

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.sysalin.tv.LocalSidebarExpanded
import com.sysalin.tv.LocaleCache
import com.sysalin.tv.R
import com.sysalin.tv.core.iptv.FootballCatalog
import com.sysalin.tv.core.iptv.FootballMatch
import com.sysalin.tv.core.iptv.IptvContinueSync
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.IptvLiveSettings
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.core.iptv.LowEndBoost
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.ParentalControl
import com.sysalin.tv.core.iptv.XtreamId
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.core.iptv.groupLiveChannels
import com.sysalin.tv.data.trailer.InAppYouTubeExtractor
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.ui.components.ErrorState
import com.sysalin.tv.ui.components.LoadingIndicator
import com.sysalin.tv.ui.screens.iptv.LocalCatalogRefresh
import com.sysalin.tv.ui.screens.mobile.MobileHomeContent
import com.sysalin.tv.ui.screens.mobile.MobileTopIcon
import com.sysalin.tv.ui.theme.SysalinTheme
import com.vellenix.plus.YoutubeInnerTube
import com.vellenix.plus.music.playback.MusicPlaybackController
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Football matches keyed by their card id ("football:" plus the match id), so a child composable
 * can find the match behind a focused card; the empty default applies wherever the screen does not
 * provide it.
 */
val LocalHomeFootballMatches = staticCompositionLocalOf<Map<String, FootballMatch>> { emptyMap() }

/** Mínimo de itens para uma categoria entrar na home no primeiro limiar (o segundo aceita qualquer tamanho). */
private const val HOME_MIN_CATEGORY_ITEMS = 10

/** Remove tags de qualidade/áudio e trechos entre colchetes/parênteses do nome IPTV antes da busca do trailer. */
private fun cleanIptvTrailerTitle(raw: String): String {
    // Example: "Movie [4K] (2020) DUBLADO" loses the bracketed and parenthesised parts and the tag
    // word, then spaces collapse and trim, giving "Movie". Tags match only as whole words in any
    // case, so "HDTV" is left as is.
    return raw
        .replace(Regex("\\[[^\\]]*]"), " ")
        .replace(Regex("\\([^\\)]*\\)"), " ")
        .replace(Regex("\\b(4K|UHD|FHD|HD|SD|DUB|LEG|DUBLADO|LEGENDADO|DUAL|H265|HEVC)\\b", RegexOption.IGNORE_CASE), " ")
        .replace(Regex("\\s+"), " ")
        .trim()
}

@Composable
fun IptvHomeScreen(
    repository: XtreamRepository,
    sessionStore: IptvSessionStore,
    football: FootballCatalog,
    panel: PanelApi,
    trailerExtractor: InAppYouTubeExtractor,
    onFootballClick: () -> Unit,
    onPaymentsClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onItemClick: (IptvKind, IptvItem, String) -> Unit,
) {
    // Decides both the row cap per content type and which layout branch renders below.
    val isPhone = LocalIsPhone.current
    // Fileiras por tipo de conteúdo: quatro no celular, uma na TV.
    val rowsPerKind = if (isPhone) 4 else 1

    val session by sessionStore.session.collectAsState()
    val music by MusicPlaybackController.state.collectAsState()
    val context = LocalContext.current

    val scope = rememberCoroutineScope()
    // Rows are published one at a time while loading, so the UI can show the first category before
    // the rest arrive.
    var rows by remember { mutableStateOf(emptyList<XtreamHomeRow>()) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    // Bumped only by the error-state retry button; it is a key of the load effect, so each
    // increment forces a full reload.
    var loadRetry by remember { mutableIntStateOf(0) }
    val adultHidden by ParentalControl.adultHidden.collectAsState()
    val catalogVersion by repository.catalogVersion.collectAsState()
    var matches by remember { mutableStateOf(emptyList<FootballMatch>()) }

    // Logo do painel aparece já no 1º frame: cache rápido, depois rede.
    val liveLogoUrl by panel.liveLogo.collectAsState()
    // Keyed on the live logo, so a new value from the panel replaces the remembered one; when
    // there is no live logo, the cached panel config supplies the first-frame value.
    var panelLogoUrl by remember(liveLogoUrl) {
        mutableStateOf(
            liveLogoUrl
                ?: panel.cachedConfig?.logoUrl?.takeIf { it.isNotBlank() }
        )
    }

    // These maps and the attempted set are recreated whenever the active server changes, so
    // metadata and trailers from one server never show on another.
    val metadataById = remember(session?.activeServerKey) { mutableStateMapOf<String, Meta>() }
    val previewImages = remember(session?.activeServerKey) { mutableStateMapOf<String, String?>() }
    val previewTrailerUrls = remember(session?.activeServerKey) { mutableStateMapOf<String, String?>() }
    val previewTrailerAudioUrls = remember(session?.activeServerKey) { mutableStateMapOf<String, String?>() }
    // Holds every id whose trailer lookup has started, so each item is tried at most once per
    // server even if the lookup failed.
    val attemptedTrailerIds = remember(session?.activeServerKey) { LinkedHashSet<String>() }
    // Runs once per composition; a non-blank logo from the network config overrides the cached
    // one, and any failure keeps the current value. Cancellation is rethrown here and in the other
    // effects so that leaving the screen or changing a key really stops the coroutine.
    LaunchedEffect(Unit) {
        try {
            val logo = panel.fetchConfig()?.logoUrl
            if (!logo.isNullOrBlank()) panelLogoUrl = logo
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
    }

    // Reloads up to 12 matches whenever the server changes; a failure yields an empty list, which
    // hides the football row.
    LaunchedEffect(session?.activeServerKey) {
        matches = try {
            football.matches().take(12)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    // Agrupamento de variantes no Ao Vivo — recarrega a home quando o toggle muda.
    val mergeVariants by IptvLiveSettings.groupVariants.collectAsState()
    // Restarts the whole load on a server switch, a retry, a parental-control change, a catalog
    // version bump or a change to the live-variant grouping; the previous run is cancelled first.
    LaunchedEffect(session?.activeServerKey, loadRetry, adultHidden, catalogVersion, mergeVariants) {
        loading = true
        error = null
        // Rows and first-card metadata are cleared before reloading so stale items from the old
        // settings never mix with the new ones.
        rows = emptyList()
        metadataById.clear()
        try {
            // Dois limiares: categorias com mais de 10 itens primeiro, 0 como fallback.
            val homeLimits = listOf(HOME_MIN_CATEGORY_ITEMS, 0)
            val loadedRows = ArrayList<XtreamHomeRow>()
            for (minItems in homeLimits) {
                // Once a threshold has produced a row, the looser threshold is skipped.
                if (loadedRows.isNotEmpty()) break
                for (kind in listOf(IptvKind.MOVIE, IptvKind.SERIES)) {
                    // Types the account is not allowed to see produce no rows and no error.
                    if (!repository.permits(kind)) continue
                    try {
                        var added = 0
                        for (category in repository.categories(kind)) {
                            val items = try {
                                repository.items(kind, category.id)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                continue
                            }
                            // A category that fails to load is skipped silently; with the 10-item
                            // threshold a category needs at least 11 items, and with 0 it needs at
                            // least one.
                            if ((kind != IptvKind.LIVE && items.size <= minItems) || items.isEmpty()) continue
                            val shown = if (kind == IptvKind.LIVE) {
                                groupLiveChannels(items).map { group -> group.preferred.copy(name = group.name) }
                            } else {
                                items
                            }
                            // Each row keeps at most 30 items, and its categoryId is later used
                            // for click routing and the row key.
                            loadedRows += XtreamHomeRow(kind, category.id, category.name, shown.take(30))
                            rows = loadedRows.toList()
                            // Stops scanning this type's categories once it has rowsPerKind rows:
                            // four on a phone, one on TV.
                            if (++added >= rowsPerKind) break
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // An error from one type is recorded only while nothing has loaded yet,
                        // and only the text before the first '?' of its message is kept.
                        if (loadedRows.isEmpty()) error = e.message?.substringBefore('?')
                    }
                }
            }
            // With no rows and no recorded error, a generic message makes the screen show the
            // error state rather than the empty text.
            if (loadedRows.isEmpty() && error == null) error = "Não foi possível carregar o início."
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e.message?.substringBefore('?') ?: "Não foi possível carregar o início."
        } finally {
            loading = false
        }
    }

    LaunchedEffect(loading, session?.activeServerKey) {
        // Ignores the initial run and every reload in progress, so the cleanup and prewarm happen
        // once per finished load.
        if (loading) return@LaunchedEffect
        // Libera memória assim que a home terminou de carregar e aquece o repositório.
        LowEndBoost.freeUp(context, "inicio")
        repository.markHomeReady()
        repository.prewarm()
    }

    // Enriquecimento só do primeiro card (backdrop grande) — mais barato que a fileira inteira.
    LaunchedEffect(rows.firstOrNull()?.items?.firstOrNull()?.id) {
        // Fetches metadata only for the first item of the first row, and only once per id, because
        // that card drives the large backdrop.
        val id = rows.firstOrNull()?.items?.firstOrNull()?.id ?: return@LaunchedEffect
        if (metadataById.containsKey(id)) return@LaunchedEffect
        try {
            metadataById[id] = repository.metadata(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
    }

    // Enriquece o card focado com metadados e resolve o trailer de pré-visualização.
    val enrichItemAndResolveTrailer = remember<(String, String, String?, String) -> Unit>(
        repository, context, trailerExtractor, session?.activeServerKey,
    ) {
        // Gets called on every focus change, so the metadata cache and the attempted set keep
        // repeat focus changes cheap; football cards, channels and live ids return at once.
        enrichItem@{ itemId, title, releaseInfo, apiType ->
            // Futebol, canais (api=channel) e ids ao vivo não usam enriquecimento Xtream.
            if (itemId.startsWith("football:") ||
                apiType == "channel" ||
                itemId.contains(":live:")
            ) return@enrichItem
            // Work runs on the screen's coroutine scope, so it continues after focus moves on and
            // is cancelled only when the screen leaves composition.
            scope.launch {
                val meta = metadataById[itemId]
                    ?: runCatching { repository.metadata(itemId) }.getOrNull()?.also {
                        metadataById[itemId] = it
                    }
                // Metadata failure is tolerated: a null meta still lets the trailer search use the
                // card title and release info.
                if (previewTrailerUrls[itemId].isNullOrBlank() && attemptedTrailerIds.add(itemId)) {
                    runCatching {
                        resolveIptvTrailer(
                            context = context,
                            trailerExtractor = trailerExtractor,
                            meta = meta,
                            title = title,
                            releaseInfo = releaseInfo,
                        )
                    }.getOrNull()?.let { (thumb, trailer, audio) ->
                        if (!thumb.isNullOrBlank()) previewImages[itemId] = thumb
                        previewTrailerUrls[itemId] = trailer
                        previewTrailerAudioUrls[itemId] = audio
                    }
                }
            }
        }
    }

    // Copying the state maps during composition subscribes this screen to their changes and gives
    // immutable values that can serve as remember keys below.
    val metadataSnapshot = metadataById.toMap()
    val previewImagesSnapshot = previewImages.toMap()
    val trailerUrlsSnapshot = previewTrailerUrls.toMap()
    val trailerAudioUrlsSnapshot = previewTrailerAudioUrls.toMap()

    val continueSync = remember { IptvContinueSync.from(context) }
    val continueEntries by continueSync.entries.collectAsState()
    // Entries whose id names a server not in the session are dropped; ids that do not parse are
    // kept. Parental filtering, type permission and the 20-entry cap follow.
    val visibleContinue = remember(continueEntries, session?.access, session?.servers, adultHidden, catalogVersion) {
        val access = session?.access
        val serverKeys = session?.servers?.map { it.key }?.toSet() ?: emptySet()
        continueEntries
            // Entradas de outro servidor não aparecem no servidor ativo.
            .filter { entry -> XtreamId.parse(entry.id)?.serverKey?.let { it in serverKeys } ?: true }
            .filter { !repository.isAdultBlocked(it.id, it.name) }
            .filter {
                // Only movie and series entries pass; a null access permits both.
                when (it.tipo) {
                    "movie" -> access?.permits(IptvKind.MOVIE) != false
                    "series" -> access?.permits(IptvKind.SERIES) != false
                    else -> false
                }
            }
            .take(20)
    }

    // Capa/backdrop das séries em "Continuar": cache rápido do item, depois metadados completos.
    val continueSeriesArt = remember { mutableStateMapOf<String, Pair<String?, String?>>() }
    // For each series entry not yet in the map, the cached summary image first goes in as the
    // poster with no backdrop, then full metadata replaces it with its poster (falling back to
    // that cached image) and background.
    LaunchedEffect(visibleContinue) {
        for (entry in visibleContinue) {
            // The containsKey check means metadata is fetched only in the pass that first sees the
            // entry; a metadata failure leaves whatever cached art was stored.
            if (entry.tipo != "series" || continueSeriesArt.containsKey(entry.id)) continue
            val cachedSummary = repository.cachedItem(entry.id)?.image?.takeIf { it.isNotBlank() }
            if (cachedSummary != null) {
                continueSeriesArt[entry.id] = cachedSummary to null
            }
            try {
                val meta = repository.metadata(entry.id)
                continueSeriesArt[entry.id] = (meta.poster ?: continueSeriesArt[entry.id]?.first) to meta.background
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }

    // Snapshot so the remember below recomputes when the series art map changes.
    val continueArtSnapshot = continueSeriesArt.toMap()
    // Rows are rebuilt only when one of these inputs changes; the order of the final list is
    // continue, then the category rows, then football.
    val catalogRows = remember(
        rows, matches, metadataSnapshot, previewImagesSnapshot, session?.activeServerKey, visibleContinue,
        continueArtSnapshot,
    ) {
        // Continue card ids become "continue:" plus the entry key, which onCardClick later matches
        // to reopen the entry.
        val continueRows = if (visibleContinue.isEmpty()) {
            emptyList()
        } else {
            listOf(
                CatalogRow(
                    "continue", "Continuar", "", "continue_watching", "Continuar assistindo", ContentType.MOVIE,
                    items = visibleContinue.map { entry ->
                        val art = if (entry.tipo == "series") continueArtSnapshot[entry.id] else null
                        // Loaded series art wins over the backdrop and poster stored in the
                        // entry's extra JSON; for the poster, the entry image is the last
                        // fallback.
                        val backdrop = art?.second ?: entry.extra.optString("backdrop").takeIf { it.isNotBlank() }
                        val poster = art?.first
                            ?: entry.extra.optString("poster").takeIf { it.isNotBlank() }
                            ?: entry.image
                        val subtitle = when (entry.tipo) {
                            "spotify" -> "Spotify · " + entry.extra.optString("artist")
                            "youtube" -> "YouTube"
                            "series" -> {
                                // Season 2, episode 5 gives "T2 E5"; when both are 0 or missing
                                // the label falls back to "Série".
                                val season = entry.extra.optInt("season", 0).takeIf { it > 0 }?.let { "T$it" }
                                val episode = entry.extra.optInt("episode", 0).takeIf { it > 0 }?.let { "E$it" }
                                listOfNotNull(season, episode).joinToString(" ").ifBlank { "Série" }
                            }
                            "live" -> "Canal ao vivo"
                            else -> "Filme"
                        }
                        // Progress appears only when a duration is known; progress 0.456 gives " ·
                        // 45%" after truncation.
                        val progress = if (entry.durationMs > 0L) " · ${(entry.progress * 100).toInt()}%" else ""
                        val isVod = entry.tipo == "movie" || entry.tipo == "series"
                        MetaPreview(
                            id = "continue:${entry.key}",
                            type = when (entry.tipo) {
                                "series" -> ContentType.SERIES
                                "movie" -> ContentType.MOVIE
                                else -> ContentType.CHANNEL
                            },
                            name = entry.name,
                            poster = if (isVod) poster else entry.image ?: backdrop,
                            posterShape = if (isVod) PosterShape.POSTER else PosterShape.LANDSCAPE,
                            background = backdrop ?: entry.image,
                            logo = entry.extra.optString("logo").takeIf { it.isNotBlank() },
                            description = if (entry.fromOtherDevice) "Continuado de outro aparelho" else null,
                            releaseInfo = subtitle + progress,
                            imdbRating = null,
                            genres = emptyList(),
                        )
                    },
                    hasMore = false,
                )
            )
        }
        // Each category becomes a row keyed by the kind id and category id, with plain item data
        // filled out by whatever metadata has loaded.
        val xtreamRows = rows.map { row ->
            val type = when (row.kind) {
                IptvKind.MOVIE -> ContentType.MOVIE
                IptvKind.SERIES -> ContentType.SERIES
                IptvKind.LIVE -> ContentType.CHANNEL
            }
            CatalogRow(
                "xtream", "Xtream", "", "${row.kind.id}:${row.categoryId}",
                if (row.kind == IptvKind.LIVE) "Canais · ${row.name}" else row.name,
                type,
                items = row.items.map { item ->
                    val meta = metadataSnapshot[item.id]
                    // Background precedence is metadata background, then trailer thumbnail, then
                    // the item's own image, skipping blank values.
                    val preview = previewImagesSnapshot[item.id]
                    MetaPreview(
                        id = item.id,
                        type = type,
                        name = item.name,
                        poster = item.image,
                        posterShape = if (type == ContentType.CHANNEL) PosterShape.LANDSCAPE else PosterShape.POSTER,
                        background = meta?.background?.takeIf { it.isNotBlank() }
                            ?: preview?.takeIf { it.isNotBlank() }
                            ?: item.image,
                        logo = meta?.logo,
                        description = meta?.description,
                        releaseInfo = meta?.releaseInfo ?: item.year,
                        imdbRating = meta?.imdbRating ?: item.rating,
                        genres = meta?.genres ?: emptyList(),
                    )
                },
                hasMore = false,
            )
        }
        // Match cards use the home logo, or the away logo when the home logo is blank; date and
        // time join with " · " after blank parts are dropped.
        val footballRows = if (matches.isEmpty()) {
            emptyList()
        } else {
            listOf(
                CatalogRow(
                    "football", "Futebol", "", "football_matches", "Jogos de futebol", ContentType.CHANNEL,
                    items = matches.map { match ->
                        MetaPreview(
                            id = "football:${match.id}",
                            type = ContentType.CHANNEL,
                            name = "${match.home} × ${match.away}",
                            poster = match.homeLogo.ifBlank { match.awayLogo },
                            posterShape = PosterShape.LANDSCAPE,
                            background = match.homeLogo.ifBlank { match.awayLogo },
                            logo = null,
                            description = match.league,
                            releaseInfo = listOf(match.date, match.time).filter { it.isNotBlank() }.joinToString(" · "),
                            imdbRating = null,
                            genres = emptyList(),
                        )
                    },
                    hasMore = false,
                )
            )
        }
        // This order fixes the vertical order of rows on both layouts.
        continueRows + xtreamRows + footballRows
    }

    // The hero trailer is muted whenever music is playing.
    val uiState = remember(loading, catalogRows, music.isPlaying) {
        HomeUiState(
            catalogRows = catalogRows,
            isLoading = loading,
            heroSectionEnabled = true,
            hasCatalogs = catalogRows.isNotEmpty(),
            posterLabelsEnabled = true,
            catalogAddonNameEnabled = false,
            catalogTypeSuffixEnabled = false,
            focusedPosterBackdropExpandEnabled = false,
            focusedPosterBackdropExpandDelaySeconds = 5,
            focusedPosterBackdropTrailerEnabled = true,
            focusedPosterBackdropTrailerMuted = music.isPlaying,
            focusedPosterBackdropTrailerPlaybackTarget = FocusedPosterTrailerPlaybackTarget.HERO_MEDIA,
            continueWatchingEnabled = false,
        )
    }

    val rowBuildCache = remember { ModernCarouselRowBuildCache() }
    val localeTag = LocaleCache.localeTag
    val presentation = remember(catalogRows, context, localeTag) {
        buildModernHomePresentation(
            ModernHomePresentationInput(
                emptyList(), catalogRows, emptyList(), emptyList(), false, false, true, true,
                localeTag = LocaleCache.localeTag,
            ),
            rowBuildCache,
            context,
        )
    }

    // Saved across configuration changes through xtreamFocusSaver, but reset to a fresh state when
    // the active server changes.
    var focusState by rememberSaveable(session?.activeServerKey, stateSaver = xtreamFocusSaver) {
        mutableStateOf(HomeScreenFocusState())
    }

    // Routes by id prefix: continue cards reopen their entry, football cards open the football
    // screen, and anything else is looked up in the loaded rows to pass the item's kind and
    // category. Ids found nowhere are ignored.
    val onCardClick = remember<(String, String, String) -> Unit>(visibleContinue, context, onItemClick, onFootballClick) {
        { id, _, _ ->
            when {
                id.startsWith("continue:") ->
                    visibleContinue.firstOrNull { "continue:${it.key}" == id }
                        ?.let { openContinue(context, it, onItemClick) }
                id.startsWith("football:") -> onFootballClick()
                else -> rows
                    .firstNotNullOfOrNull { row -> row.items.firstOrNull { it.id == id }?.let { row to it } }
                    ?.let { (row, item) -> onItemClick(row.kind, item, row.categoryId) }
            }
        }
    }

    // Because rows are published progressively, the loader and the error state appear only while
    // no row exists; once one row arrives the content renders even if loading continues.
    Box(modifier = Modifier.fillMaxSize()) {
        when {
            loading && rows.isEmpty() -> LoadingIndicator(Modifier.align(Alignment.Center))
            error != null && rows.isEmpty() -> ErrorState(
                error ?: "Não foi possível carregar o início.",
                {
                    // Clearing the repository cache before bumping loadRetry makes the retry fetch
                    // fresh data instead of replaying the failed result.
                    repository.clearCache()
                    loadRetry++
                },
            )
            rows.isNotEmpty() -> {
                // Keys match the MetaPreview ids of the football row, so children can resolve a
                // focused card back to its match.
                val footballById = matches.associateBy { "football:${it.id}" }
                if (isPhone) {
                    CompositionLocalProvider(LocalHomeFootballMatches provides footballById) {
                        MobileHomeContent(
                            catalogRows,
                            panelLogoUrl,
                            trailerUrlsSnapshot.mapNotNull { (id, url) -> url?.let { id to it } }.toMap(),
                            trailerAudioUrlsSnapshot.mapNotNull { (id, url) -> url?.let { id to it } }.toMap(),
                            { item -> enrichItemAndResolveTrailer(item.id, item.name, item.releaseInfo, item.apiType) },
                            { item -> onCardClick(item.id, item.apiType, item.name) },
                        ) {
                            val refresh = LocalCatalogRefresh.current
                            // The refresh icon appears only when a catalog refresh is provided by
                            // an enclosing composable.
                            if (refresh != null) {
                                MobileTopIcon(Icons.Outlined.Refresh, "Atualizar lista", { refresh.start() })
                            }
                            // The football icon is hidden only when access explicitly disables it;
                            // a missing session or access still shows it.
                            if (session?.access?.football != false) {
                                MobileTopIcon(Icons.Default.SportsSoccer, "Futebol", onFootballClick)
                            }
                            MobileTopIcon(Icons.Default.Payments, "Pagamentos", onPaymentsClick)
                            MobileTopIcon(Icons.Default.Settings, "Configurações", onSettingsClick)
                        }
                    }
                } else {
                    CompositionLocalProvider(LocalHomeFootballMatches provides footballById) {
                        ModernHomeContent(
                            uiState,
                            presentation,
                            focusState,
                            trailerPreviewUrls = trailerUrlsSnapshot,
                            trailerPreviewAudioUrls = trailerAudioUrlsSnapshot,
                            onNavigateToDetail = onCardClick,
                            onContinueWatchingClick = {},
                            onRequestTrailerPreview = { itemId, title, releaseInfo, apiType ->
                                enrichItemAndResolveTrailer(itemId, title, releaseInfo, apiType)
                            },
                            onNavigateToCatalogSeeAll = { _, _, _ -> },
                            onRemoveContinueWatching = { _, _, _, _ -> },
                            onItemFocus = { item ->
                                enrichItemAndResolveTrailer(item.id, item.name, item.releaseInfo, item.apiType)
                            },
                            onSaveFocusState = { verticalIndex, verticalOffset, rowKey, itemKeys, scroll, anchors, rowIndex, itemIndex ->
                                focusState = HomeScreenFocusState(
                                    verticalIndex, verticalOffset, rowKey, itemKeys, rowIndex, itemIndex, scroll, anchors,
                                    hasSavedFocus = true,
                                )
                            },
                        )
                    }
                }
            }
            else -> Text(
                text = "Nenhum conteúdo disponível.",
                modifier = Modifier.align(Alignment.Center),
                color = SysalinTheme.colors.textSecondary,
            )
        }

        // The panel logo overlays the TV layout only while the sidebar is collapsed; phones never
        // show it here.
        val showLogo = if (!isPhone) !LocalSidebarExpanded.current else false
        if (showLogo) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 34.dp, top = 20.dp)
                    .width(168.dp)
                    .height(44.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // With no panel logo URL the bundled wordmark is loaded directly, and it also
                // serves as placeholder and error image.
                AsyncImage(
                    model = panelLogoUrl ?: R.drawable.app_logo_wordmark,
                    contentDescription = "Logo",
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.app_logo_wordmark),
                    error = painterResource(R.drawable.app_logo_wordmark),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/** Resolve o trailer de uma capa do IPTV: (thumbnail, vídeo, áudio opcional).
 *  Qualidade alvo: 720–1080p. */
suspend fun resolveIptvTrailer(
    context: Context,
    trailerExtractor: InAppYouTubeExtractor,
    meta: Meta?,
    title: String,
    releaseInfo: String?,
): Triple<String?, String?, String?>? = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
    // A trailer id from metadata is used first; otherwise two searches run, each taking the first
    // result that is not a live stream, and with no id at all the function returns null.
    val videoId = meta?.trailerYtIds?.firstOrNull()?.takeIf(String::isNotBlank)
        ?: run {
            val cleanedTitle = cleanIptvTrailerTitle(meta?.name ?: title).ifBlank { title }
            // Only the first four characters of the release info are appended, so "2021-05-03"
            // contributes "2021"; the cleaned title falls back to the raw title when cleaning
            // leaves nothing.
            val query = "${cleanedTitle} ${(meta?.releaseInfo ?: releaseInfo).orEmpty().take(4)} trailer oficial dublado legendado".trim()
            val page = runCatching { YoutubeInnerTube.search(context, query) }.getOrNull()
            page?.items?.firstOrNull { !it.isLive }?.videoId
                ?: run {
                    // The second search is shorter, with just the cleaned title and "trailer", for
                    // when the detailed query fails or finds nothing.
                    val fallbackPage = runCatching { YoutubeInnerTube.search(context, "$cleanedTitle trailer") }.getOrNull()
                    fallbackPage?.items?.firstOrNull { !it.isLive }?.videoId
                }
        } ?: return@withContext null
    // The thumbnail URL comes straight from the video id, so every non-null result carries a
    // thumbnail even when no playable stream is found.
    val thumb = "https://i.ytimg.com/vi/$videoId/maxresdefault.jpg"
    // The extractor is asked for 1080 first; only when it returns null does the slower direct
    // playback lookup run.
    val extracted = trailerExtractor.extractPlaybackSource(
        "https://www.youtube.com/watch?v=$videoId",
        1080,
    )
    if (extracted != null) {
        return@withContext Triple(thumb, extracted.videoUrl, extracted.audioUrl)
    }

    // If playback lookup also fails, the caller still gets the thumbnail with null video and
    // audio.
    val fallback = runCatching { YoutubeInnerTube.playback(context, videoId) }.getOrNull()
    if (fallback == null) {
        return@withContext Triple(thumb, null, null)
    }
    val heights = fallback.videoFormats.filter { it.height > 0 }
    // Heights in 720..1080 are preferred, then anything at or above 720, then any positive height.
    // Example: [360, 720, 1440] picks 720; [360, 1440] picks 1440; [360, 480] picks 480.
    val targeted = heights.filter { it.height in 720..1080 }.ifEmpty { heights.filter { it.height >= 720 } }
        .ifEmpty { heights }
    // The tallest remaining format wins, and ties are broken by URL so the choice is stable.
    val bestMuxed = targeted
        .sortedWith(compareByDescending<YoutubeInnerTube.YtVideoFormat> { it.height }.thenBy { it.url })
        .firstOrNull()
    // A muxed format is used only together with a non-blank separate audio URL; otherwise the
    // stream type decides, and only the adaptive stream carries its own audio.
    return@withContext if (bestMuxed != null && !fallback.audioUrl.isNullOrBlank()) {
        Triple(thumb, bestMuxed.url, fallback.audioUrl)
    } else when (val stream = fallback.stream) {
        is YoutubeInnerTube.YtStream.Adaptive -> {
            val audio = stream.audioUrl.takeIf(String::isNotBlank)
            Triple(thumb, stream.videoUrl, audio)
        }
        is YoutubeInnerTube.YtStream.Hls -> Triple(thumb, stream.url, null)
        is YoutubeInnerTube.YtStream.Dash -> Triple(thumb, stream.url, null)
        is YoutubeInnerTube.YtStream.Progressive -> Triple(thumb, stream.url, null)
        else -> Triple(thumb, null, null)
    }
}

/** Abre um card de "Continuar assistindo" conforme o tipo salvo na entrada. */
private fun openContinue(
    context: Context,
    entry: com.sysalin.tv.core.iptv.ContinueEntry,
    onItemClick: (com.sysalin.tv.core.iptv.IptvKind, com.sysalin.tv.core.iptv.IptvItem, String) -> Unit,
) {
    // A minimal item with only the id, name and image, enough for the detail screens to load the
    // rest by id.
    val item = com.sysalin.tv.core.iptv.IptvItem(
        entry.id, entry.name, entry.image, null, null, emptySet(),
    )
    // Movies and series open with an empty category, and live channels reuse the category saved in
    // the entry's extra JSON; unknown types do nothing.
    when (entry.tipo) {
        "movie" -> onItemClick(com.sysalin.tv.core.iptv.IptvKind.MOVIE, item, "")
        "series" -> onItemClick(com.sysalin.tv.core.iptv.IptvKind.SERIES, item, "")
        "live" -> onItemClick(com.sysalin.tv.core.iptv.IptvKind.LIVE, item, entry.extra.optString("category"))
        "youtube" -> {
            // The player activity is picked by the phone policy for the given context, with the
            // video id, title and channel passed as extras.
            val intent = android.content.Intent(
                context,
                if (com.sysalin.tv.core.iptv.PhoneUiPolicy.isPhone(context)) {
                    com.vellenix.plus.YoutubeMobilePlayerActivity::class.java
                } else {
                    com.vellenix.plus.YoutubePlayerActivity::class.java
                },
            ).apply {
                // Needed because the context passed in need not be an Activity, and starting an
                // activity from a non-Activity context requires a new task.
                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("youtube_video_id", entry.id)
                putExtra("youtube_title", entry.name)
                putExtra("youtube_channel", entry.extra.optString("channel"))
            }
            // A launch failure is swallowed, so the card click simply does nothing.
            runCatching { context.startActivity(intent) }
        }
        "spotify" -> {
            // Rebuilds the song from the saved id, name, artist and image and starts playback with
            // radio through the shared controller.
            val song = com.vellenix.plus.music.data.model.Song(
                entry.id,
                entry.name,
                entry.extra.optString("artist"),
                entry.image,
            )
            com.vellenix.plus.music.playback.MusicPlaybackController.playSongWithRadio(context, song)
        }
    }
}

/**
 * Kotlin maps do not go into a Bundle directly, so each map is flattened into one string list of
 * alternating key and value, for example {"a" to "x", "b" to "y"} becomes ["a", "x", "b", "y"].
 */
private val xtreamFocusSaver = androidx.compose.runtime.saveable.Saver<HomeScreenFocusState, android.os.Bundle>(
    save = { state ->
        android.os.Bundle().apply {
            putInt("verticalIndex", state.verticalScrollIndex)
            putInt("verticalOffset", state.verticalScrollOffset)
            putString("rowKey", state.focusedRowKey)
            putInt("rowIndex", state.focusedRowIndex)
            putInt("itemIndex", state.focusedItemIndex)
            // Salvar itemKey por row como array de strings
            val keys = ArrayList<String>()
            state.focusedItemKeyByRow.forEach { (k, v) ->
                keys.add(k)
                keys.add(v)
            }
            putStringArrayList("items", ArrayList(keys))
            // Salvar scroll por row
            val scrolls = ArrayList<String>()
            state.catalogRowScrollStates.forEach { (k, v) ->
                scrolls.add(k)
                // Scroll positions are stored as strings in the same list and parsed back on
                // restore.
                scrolls.add(v.toString())
            }
            putStringArrayList("scroll", ArrayList(scrolls))
            // Salvar anchors
            val anchors = ArrayList<String>()
            state.catalogRowScrollAnchors.forEach { (k, v) ->
                anchors.add(k)
                anchors.add(v)
            }
            putStringArrayList("anchors", ArrayList(anchors))
            putBoolean("saved", state.hasSavedFocus)
        }
    },
    restore = { bundle ->
        HomeScreenFocusState(
            verticalScrollIndex = bundle.getInt("verticalIndex"),
            verticalScrollOffset = bundle.getInt("verticalOffset"),
            focusedRowKey = bundle.getString("rowKey"),
            focusedRowIndex = bundle.getInt("rowIndex"),
            focusedItemIndex = bundle.getInt("itemIndex"),
            focusedItemKeyByRow = LinkedHashMap<String, String>().apply {
                val keys = bundle.getStringArrayList("items") ?: emptyList<String>()
                // Pairs are rebuilt two at a time; a trailing odd element is dropped and a missing
                // list restores an empty map.
                keys.chunked(2).filter { it.size == 2 }.forEach { (key, value) -> put(key, value) }
            },
            catalogRowScrollStates = LinkedHashMap<String, Int>().apply {
                val scrolls = bundle.getStringArrayList("scroll") ?: emptyList<String>()
                // A value that no longer parses as an int restores as 0.
                scrolls.chunked(2).filter { it.size == 2 }.forEach { (key, value) ->
                    put(key, value.toIntOrNull() ?: 0)
                }
            },
            catalogRowScrollAnchors = LinkedHashMap<String, String>().apply {
                val anchors = bundle.getStringArrayList("anchors") ?: emptyList<String>()
                anchors.chunked(2).filter { it.size == 2 }.forEach { (key, value) -> put(key, value) }
            },
            hasSavedFocus = bundle.getBoolean("saved"),
        )
    },
)
