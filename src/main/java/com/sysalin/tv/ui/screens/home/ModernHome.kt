/*
 * The TV home's layout: a hero showing the focused card (backdrop, title, metadata and, once one is
 * found, its trailer) above the carousel rows. `buildModernHomePresentation` turns the screen's
 * catalogue rows into those carousels; `ModernHomeContent` draws them and reports focus, clicks
 * and the focus position back to `IptvHomeScreen`.
 */
package com.sysalin.tv.ui.screens.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.ui.components.LoadingIndicator
import com.sysalin.tv.ui.components.TrailerPlayer
import com.sysalin.tv.ui.theme.SysalinTheme
import java.util.Locale

/** One category's row of the home, with at most 30 of its items. */
data class XtreamHomeRow(val kind: IptvKind, val categoryId: String, val name: String, val items: List<IptvItem>)

/** What the home shows and how its focused poster behaves. */
data class HomeUiState(
    val catalogRows: List<CatalogRow>,
    val isLoading: Boolean,
    val heroSectionEnabled: Boolean,
    val hasCatalogs: Boolean,
    val posterLabelsEnabled: Boolean,
    val catalogAddonNameEnabled: Boolean,
    val catalogTypeSuffixEnabled: Boolean,
    val focusedPosterBackdropExpandEnabled: Boolean,
    val focusedPosterBackdropExpandDelaySeconds: Int,
    val focusedPosterBackdropTrailerEnabled: Boolean,
    val focusedPosterBackdropTrailerMuted: Boolean,
    val focusedPosterBackdropTrailerPlaybackTarget: FocusedPosterTrailerPlaybackTarget,
    val continueWatchingEnabled: Boolean,
)

/** Where the TV home's focus was: the list's scroll, the focused row and card, each row's scroll. */
data class HomeScreenFocusState(
    val verticalScrollIndex: Int = 0,
    val verticalScrollOffset: Int = 0,
    val focusedRowKey: String? = null,
    val focusedItemKeyByRow: Map<String, String> = emptyMap(),
    val focusedRowIndex: Int = 0,
    val focusedItemIndex: Int = 0,
    val catalogRowScrollStates: Map<String, Int> = emptyMap(),
    val catalogRowScrollAnchors: Map<String, String> = emptyMap(),
    val hasSavedFocus: Boolean = false,
)

/** What the home's carousels are built from. */
data class ModernHomePresentationInput(
    val continueWatchingItems: List<MetaPreview>,
    val catalogRows: List<CatalogRow>,
    val hiddenRowKeys: List<String>,
    val rowOrder: List<String>,
    val catalogAddonNameEnabled: Boolean,
    val catalogTypeSuffixEnabled: Boolean,
    val heroSectionEnabled: Boolean,
    val posterLabelsEnabled: Boolean,
    val localeTag: String,
)

/** A card: the item, its label under the poster (null when labels are off) and its metadata line. */
data class ModernCard(val preview: MetaPreview, val label: String?, val metaLine: String)

/** A carousel; [continueWatching] rows open through the continue-watching click. */
data class ModernCarouselRow(
    val key: String,
    val title: String,
    val items: List<ModernCard>,
    val cardWidth: Dp,
    val landscape: Boolean,
    val continueWatching: Boolean,
)

/** The home's first card for the hero (null when the hero is off) and its carousels. */
data class ModernHomePresentation(val hero: MetaPreview?, val rows: List<ModernCarouselRow>)

/** The carousels of the last build by row key, each with what it was built from, reused while that stays the same. */
class ModernCarouselRowBuildCache {
    // Keyed by row key. Each value pairs the list the row was built from (its source row followed
    // by the shared options) with the built carousel. Entries for rows that disappear are removed
    // at the end of each build.
    internal val rows = HashMap<String, Pair<List<Any>, ModernCarouselRow>>()
}

/**
 * Filters and orders the rows, then for each one reuses the cached carousel when its inputs
 * compare equal to last time. Otherwise it builds the title, the cards and the card width anew.
 */
fun buildModernHomePresentation(
    input: ModernHomePresentationInput,
    cache: ModernCarouselRowBuildCache,
    context: Context,
): ModernHomePresentation {
    // The locale is used only to format the rating. Under a tag such as pt-BR, "★ 7.5" is written
    // as "★ 7,5".
    val locale = Locale.forLanguageTag(input.localeTag)
    // About nine posters across the screen.
    val posterWidth = (context.resources.configuration.screenWidthDp / 9).coerceIn(90, 200).dp
    // Everything besides the source row that shapes a carousel. It is part of every cache entry,
    // so changing the screen width, a title or label switch, or the locale rebuilds every row.
    // Width example: a 960 dp screen gives 106 dp posters, while a 640 dp screen gives 71 dp,
    // which is raised to 90.
    val options = listOf(posterWidth, input.catalogAddonNameEnabled, input.catalogTypeSuffixEnabled, input.posterLabelsEnabled, input.localeTag)
    // Continue watching, when it has items, becomes a synthetic CatalogRow typed after its first
    // item. It is placed ahead of the catalogue rows and is not subject to hiddenRowKeys or
    // rowOrder.
    val continueRow = input.continueWatchingItems.takeIf { it.isNotEmpty() }?.let {
        CatalogRow("", "", "", "continue_watching", "Continuar assistindo", it.first().type, it, false)
    }
    // Catalogue rows whose "addonId:catalogId" is in hiddenRowKeys are dropped. The rest sort by
    // their position in rowOrder, and an unlisted row's -1 becomes Int.MAX_VALUE so it goes last.
    // Because sortedBy is stable, unlisted rows keep their incoming order. Example: with rowOrder
    // [b:2, a:1], row a:1 comes second and an unlisted c:3 comes last.
    val sources = listOfNotNull(continueRow) + input.catalogRows
        .filterNot { "${it.addonId}:${it.catalogId}" in input.hiddenRowKeys }
        .sortedBy { row -> input.rowOrder.indexOf("${row.addonId}:${row.catalogId}").let { if (it < 0) Int.MAX_VALUE else it } }
    // The synthetic row is recognised by identity and keyed "continue_watching"; every other row
    // is keyed "addonId:catalogId".
    val rows = sources.map { source ->
        val key = if (source === continueRow) "continue_watching" else "${source.addonId}:${source.catalogId}"
        val from = listOf(source) + options
        // A cached carousel is returned only when its stored list equals from element by element.
        // Any difference rebuilds the row, and also then overwrites the entry.
        cache.rows[key]?.takeIf { it.first == from }?.second ?: run {
            // A row is landscape when its first item has a landscape poster, so an empty row
            // counts as portrait.
            val landscape = source.items.firstOrNull()?.posterShape == PosterShape.LANDSCAPE
            // Maps the row's content type to the IPTV kind whose label may be added as a title
            // suffix.
            val typeLabel = when (source.type) {
                ContentType.MOVIE -> IptvKind.MOVIE.label
                ContentType.SERIES -> IptvKind.SERIES.label
                ContentType.CHANNEL -> IptvKind.LIVE.label
            }
            // Joins the catalog name with " · ", adding the addon name and then the kind label
            // when their switches are on. Any null part is left out.
            val title = listOfNotNull(
                source.catalogName,
                source.addonName.takeIf { input.catalogAddonNameEnabled },
                typeLabel.takeIf { input.catalogTypeSuffixEnabled },
            ).joinToString(" · ")
            // The metadata line joins, with " · ", the non-blank release info, the rating to one
            // decimal after a star, and at most three genres, for example "2021 · ★ 7.5 · Drama,
            // Crime". An item with none of these gets an empty line, which the hero then hides.
            val cards = source.items.map { item ->
                val metaLine = listOfNotNull(
                    item.releaseInfo?.takeIf { it.isNotBlank() },
                    item.imdbRating?.let { "★ " + String.format(locale, "%.1f", it) },
                    item.genres.take(3).joinToString(", ").takeIf { it.isNotBlank() },
                ).joinToString(" · ")
                // label is null when poster labels are off, and ModernPosterCard then draws no
                // caption.
                ModernCard(item, item.name.takeIf { input.posterLabelsEnabled }, metaLine)
            }
            // Landscape cards are widened by 16/9, so a 106 dp poster width gives a card about 188
            // dp wide.
            ModernCarouselRow(key, title, cards, if (landscape) posterWidth * 16 / 9 else posterWidth, landscape, source === continueRow)
                .also { cache.rows[key] = from to it }
        }
    }
    // Removes cache entries whose key is not among this build's rows, so the cache only ever holds
    // rows now shown.
    cache.rows.keys.retainAll(rows.map { it.key }.toSet())
    // The hero is the first card of the first row that is not continue watching. It is null when
    // no such card exists or when the hero is switched off.
    val hero = rows.firstOrNull { !it.continueWatching }?.items?.firstOrNull()?.preview?.takeIf { input.heroSectionEnabled }
    return ModernHomePresentation(hero, rows)
}

/**
 * Draws the optional hero above a lazy column of carousels. Focus is restored once from
 * focusState. Every card that gains focus updates the local maps and reports the whole position
 * through onSaveFocusState, so the caller can hand it back later. The hero follows the focused
 * card.
 */
@Composable
fun ModernHomeContent(
    uiState: HomeUiState,
    presentation: ModernHomePresentation,
    focusState: HomeScreenFocusState,
    trailerPreviewUrls: Map<String, String?>,
    trailerPreviewAudioUrls: Map<String, String?>,
    onNavigateToDetail: (id: String, type: String, name: String) -> Unit,
    onContinueWatchingClick: (MetaPreview) -> Unit,
    onRequestTrailerPreview: (id: String, name: String, releaseInfo: String?, type: String) -> Unit,
    onNavigateToCatalogSeeAll: (addonId: String, catalogId: String, type: String) -> Unit,
    onRemoveContinueWatching: (id: String, name: String, type: String, all: Boolean) -> Unit,
    onItemFocus: (MetaPreview) -> Unit,
    onSaveFocusState: (Int, Int, String?, Map<String, String>, Map<String, Int>, Map<String, String>, Int, Int) -> Unit,
) {
    // The saved index and offset only set the initial scroll, since rememberLazyListState reads
    // them on first composition.
    val listState = rememberLazyListState(focusState.verticalScrollIndex, focusState.verticalScrollOffset)
    // These are mutable copies taken once from the saved state. They gather each row's focused
    // card, first visible index and anchor card as focus moves, and are copied into immutable maps
    // on every report.
    val itemKeyByRow = remember { focusState.focusedItemKeyByRow.toMutableMap() }
    val rowScrolls = remember { focusState.catalogRowScrollStates.toMutableMap() }
    val rowAnchors = remember { focusState.catalogRowScrollAnchors.toMutableMap() }
    // The saved card gets the focus back; with none saved, the first card takes it.
    val restore = remember {
        // restore is a (row key, card id) pair. When focus was saved without a row key, it is
        // (null, null), which matches no card, so focus is not requested. With no saved focus and
        // no rows, restore is null.
        if (focusState.hasSavedFocus) focusState.focusedRowKey to focusState.focusedRowKey?.let { focusState.focusedItemKeyByRow[it] }
        else presentation.rows.firstOrNull()?.let { it.key to it.items.firstOrNull()?.preview?.id }
    }
    // Becomes true once the target card has asked for focus, so later recompositions or a card
    // scrolling back in do not pull focus again.
    var restored by remember { mutableStateOf(false) }
    // Starts at the card being restored, so the hero shows that card even before focus actually
    // lands on it.
    var focusedId by remember { mutableStateOf(restore?.second) }
    // Looks for the focused card in every row. If it is gone, for instance after the rows change,
    // the lookup falls back to presentation.hero. When neither is found, hero is null and no hero
    // is drawn.
    val hero = presentation.rows.firstNotNullOfOrNull { row -> row.items.firstOrNull { it.preview.id == focusedId } }
        ?: presentation.rows.firstNotNullOfOrNull { row -> row.items.firstOrNull { it.preview.id == presentation.hero?.id } }

    Column(Modifier.fillMaxSize().background(SysalinTheme.colors.background)) {
        if (uiState.heroSectionEnabled && hero != null) {
            // Keyed on the hero's id, so focusing another card restarts the effect. A missing
            // entry and an entry holding null both count as unknown. A request is therefore made
            // each time such an item becomes the hero while trailers are on.
            LaunchedEffect(hero.preview.id) {
                if (uiState.focusedPosterBackdropTrailerEnabled && trailerPreviewUrls[hero.preview.id] == null) {
                    hero.preview.let { onRequestTrailerPreview(it.id, it.name, it.releaseInfo, it.apiType) }
                }
            }
            // With trailers off, a known URL is ignored and the hero shows its image instead.
            val trailer = trailerPreviewUrls[hero.preview.id]?.takeIf { uiState.focusedPosterBackdropTrailerEnabled }
            ModernHero(hero, trailer, trailerPreviewAudioUrls[hero.preview.id], uiState.focusedPosterBackdropTrailerMuted)
        }
        // weight(1f) gives the carousels whatever height is left under the hero, which takes half
        // of the column.
        LazyColumn(state = listState, modifier = Modifier.fillMaxWidth().weight(1f), contentPadding = PaddingValues(vertical = 12.dp)) {
            // Rows are keyed by row key, so each row's remembered state, including its horizontal
            // scroll, follows it when rows are reordered or inserted. That scroll starts from the
            // index saved for the key, or from 0.
            itemsIndexed(presentation.rows, key = { _, row -> row.key }) { rowIndex, row ->
                val rowState = rememberLazyListState(rowScrolls[row.key] ?: 0)
                Column(Modifier.padding(bottom = 16.dp)) {
                    Text(
                        row.title,
                        color = SysalinTheme.colors.textPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(start = 34.dp, bottom = 8.dp),
                    )
                    LazyRow(
                        state = rowState,
                        contentPadding = PaddingValues(horizontal = 34.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Cards are keyed by item id, so the restore match and each card's
                        // remembered FocusRequester follow the item rather than its position.
                        itemsIndexed(row.items, key = { _, card -> card.preview.id }) { itemIndex, card ->
                            val requester = remember { FocusRequester() }
                            // Only the card matching restore asks for focus. restored is set
                            // before the request, so a request that throws, for instance because
                            // the requester is not attached yet, is caught and not retried.
                            if (!restored && restore == (row.key to card.preview.id)) {
                                LaunchedEffect(Unit) {
                                    restored = true
                                    runCatching { requester.requestFocus() }
                                }
                            }
                            // On focus, the card becomes the hero and its row's focused item. The
                            // row's first visible index and the id of the card at that index are
                            // stored as scroll state and anchor. The report then carries the list
                            // index and offset, the row key, the three maps, and the row and item
                            // indexes.
                            ModernPosterCard(
                                card, row.cardWidth, row.landscape, Modifier.focusRequester(requester),
                                onFocused = {
                                    focusedId = card.preview.id
                                    onItemFocus(card.preview)
                                    itemKeyByRow[row.key] = card.preview.id
                                    rowScrolls[row.key] = rowState.firstVisibleItemIndex
                                    row.items.getOrNull(rowState.firstVisibleItemIndex)?.let { rowAnchors[row.key] = it.preview.id }
                                    onSaveFocusState(
                                        listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset, row.key,
                                        itemKeyByRow.toMap(), rowScrolls.toMap(), rowAnchors.toMap(), rowIndex, itemIndex,
                                    )
                                },
                                onClick = {
                                    if (row.continueWatching) onContinueWatchingClick(card.preview)
                                    else onNavigateToDetail(card.preview.id, card.preview.apiType, card.preview.name)
                                },
                            )
                        }
                    }
                }
            }
            // The loading indicator is an extra last item, so rows already built stay visible
            // while loading goes on.
            if (uiState.isLoading) item { LoadingIndicator(Modifier.padding(start = 34.dp)) }
        }
    }
}

/** The focused card large: its backdrop (or trailer), title, metadata line and synopsis. */
@Composable
private fun ModernHero(card: ModernCard, trailerUrl: String?, trailerAudioUrl: String?, muted: Boolean) {
    val item = card.preview
    Box(Modifier.fillMaxWidth().fillMaxHeight(0.5f)) {
        // A trailer URL replaces the image. Without one, the backdrop is shown, or the poster when
        // the item has no backdrop.
        if (trailerUrl != null) {
            TrailerPlayer(trailerUrl, trailerAudioUrl, true, Modifier.fillMaxSize(), isMuted = muted, cropToFill = true)
        } else {
            AsyncImage(
                model = item.background ?: item.poster,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        val background = SysalinTheme.colors.background
        // The horizontal gradient darkens the left side behind the text and fades to clear on the
        // right. The vertical one blends the bottom 40% into the background, where the rows begin.
        Box(Modifier.fillMaxSize().background(Brush.horizontalGradient(0f to background, 0.6f to background.copy(alpha = 0.4f), 1f to Color.Transparent)))
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(0.6f to Color.Transparent, 1f to background)))
        // The text block sits at the bottom left, within 55% of the hero's width.
        Column(
            Modifier.align(Alignment.BottomStart).fillMaxWidth(0.55f).padding(start = 34.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(item.name, color = SysalinTheme.colors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // An item with no release info, rating or genres has an empty line, and nothing is
            // drawn for it.
            if (card.metaLine.isNotEmpty()) Text(card.metaLine, color = SysalinTheme.colors.textSecondary, fontSize = 13.sp)
            item.description?.let {
                Text(it, color = SysalinTheme.colors.textPrimary, fontSize = 13.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * A poster with an optional caption. Its focus state drives the border and the caption colour. The
 * caller's modifier comes first, so its focusRequester applies to the same focusable node as
 * clickable.
 */
@Composable
private fun ModernPosterCard(
    card: ModernCard,
    width: Dp,
    landscape: Boolean,
    modifier: Modifier,
    onFocused: () -> Unit,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier
            .width(width)
            .onFocusChanged {
                // Focus loss also lands here and clears the border, but onFocused runs only when
                // focus is gained.
                focused = it.isFocused
                if (it.isFocused) onFocused()
            }
            .clickable(onClick = onClick),
    ) {
        // Posters use 16:9 in landscape rows and 2:3 otherwise, so a 106 dp portrait card is about
        // 159 dp tall. The focus ring is added only while the card is focused.
        AsyncImage(
            model = card.preview.poster,
            contentDescription = card.preview.name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(if (landscape) 16f / 9f else 2f / 3f)
                .clip(shape)
                .background(SysalinTheme.colors.backgroundElevated)
                .then(if (focused) Modifier.border(3.dp, SysalinTheme.focusRing, shape) else Modifier),
            contentScale = ContentScale.Crop,
        )
        card.label?.let {
            Text(
                it,
                color = if (focused) SysalinTheme.colors.textPrimary else SysalinTheme.colors.textSecondary,
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}
