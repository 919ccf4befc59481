/*
 * Builds the mobile home screen as a lazy vertical list. The list holds a hero item, then one row
 * per catalog, then a bottom spacer, with the top bar drawn over it. The list's scroll state sets
 * two values: the hero's immersive flag and the top bar's alpha. Each catalog row is drawn as a
 * continue-watching, football or poster row, chosen from its id and name. Football cards also get
 * kickoff times from the matches provided through a composition local.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.ui.screens.home.LocalHomeFootballMatches

@Composable
private fun MobileFootballRow(
    title: String,
    items: List<MetaPreview>,
    onItemClick: (MetaPreview) -> Unit,
) {
    val homeFootballMatches = LocalHomeFootballMatches.current
    // Read once per items list, so every card in the row compares against the same time, which
    // updates only when the list changes and not on each recomposition.
    val now = remember(items) { System.currentTimeMillis() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MobileBackground)
            .padding(top = 18.dp)
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(Modifier.height(10.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Item ids are the keys, so duplicate ids within one row would make the LazyRow throw.
            items(items, key = { it.id }) { item ->
                val match = item.findFootballMatch(homeFootballMatches)
                MobileFootballCard(
                    item = item,
                    kickoffMillis = match?.startAtMillis,
                    now = now,
                    onClick = { onItemClick(item) }
                )
            }
        }
    }
}

@Composable
fun MobileHomeContent(
    rows: List<CatalogRow>,
    logoUrl: String?,
    trailerUrls: Map<String, String>,
    trailerAudioUrls: Map<String, String>,
    onItemShown: (MetaPreview) -> Unit,
    onOpen: (MetaPreview) -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    val state = rememberLazyListState()
    val density = LocalDensity.current
    // Hero uses the first non-continue-watching row that has any artwork, limited to six items.
    val heroRow = remember(rows) {
        // When no row qualifies, this yields an empty list rather than null. A qualifying row
        // passes all of its first six items, including any that lack artwork.
        rows.firstOrNull { row ->
            row.catalogId != "continue_watching" && row.items.any { item ->
                !item.background.isNullOrBlank() || !item.poster.isNullOrBlank()
            }
        }?.items.orEmpty().take(6)
    }
    val immersive by remember {
        // derivedStateOf reads the scroll state, so recomposition happens only when this flag
        // flips. It is true while the hero is the first visible item and less than 260dp of it has
        // scrolled away.
        derivedStateOf { state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset < with(density) { 260.dp.toPx() } }
    }
    val topBarAlpha by remember {
        derivedStateOf {
            // Once the hero is scrolled off, the bar is fully opaque. Otherwise, for example,
            // 150dp scrolled into the hero gives 150/300 = 0.5.
            val progress = if (state.firstVisibleItemIndex > 0) 1f else {
                state.firstVisibleItemScrollOffset / with(density) { 300.dp.toPx() }
            }
            // Clamping caps offsets past 300dp within the hero, so 450dp gives 1.5, which becomes
            // 1.
            progress.coerceIn(0f, 1f)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MobileBackground)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state
        ) {
            item(key = "hero") {
                MobileHero(
                    items = heroRow,
                    trailerUrls = trailerUrls,
                    trailerAudioUrls = trailerAudioUrls,
                    immersive = immersive,
                    onItemFocus = onItemShown,
                    onOpenDetail = onOpen,
                    onPlay = onOpen,
                    onScrollNext = remember(state) {
                        { if (state.firstVisibleItemIndex == 0) state.firstVisibleItemScrollOffset else 0 }
                    },
                )
            }

            // The key joins addon and catalog ids, so two rows sharing both would collide.
            items(rows, key = { "${it.addonId}:${it.catalogId}" }) { row ->
                when {
                    // Checked first, so a continue-watching row whose name mentions football still
                    // gets the continue layout.
                    row.catalogId == "continue_watching" -> MobileContinueRow(row.catalogName, row.items, onOpen)
                    // This is a case-insensitive substring test on name or id, so a row named
                    // "Soccer Live" gets the football layout.
                    row.catalogName.contains("football", ignoreCase = true) ||
                        row.catalogName.contains("soccer", ignoreCase = true) ||
                        row.catalogId.contains("football", ignoreCase = true) ||
                        row.catalogId.contains("soccer", ignoreCase = true) ->
                        MobileFootballRow(row.catalogName, row.items, onOpen)
                    else -> MobilePosterRow(row.catalogName, row.items, onOpen)
                }
            }

            item(key = "bottomSpace") {
                Spacer(Modifier.height(28.dp))
            }
        }

        // Declared after the LazyColumn in the Box, so it is drawn above the list and fades in as
        // topBarAlpha rises.
        MobileTopBar(
            logoUrl = logoUrl,
            alpha = topBarAlpha,
            modifier = Modifier.align(Alignment.TopCenter),
            actions = actions
        )
    }
}
