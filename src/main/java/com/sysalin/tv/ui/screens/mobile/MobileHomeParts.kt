/*
 * The pieces of the phone home (MobileHome.kt): the hero pager, the poster, continue-watching and
 * football cards, the top bar with the panel's logo and its icons.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.sysalin.tv.R
import com.sysalin.tv.core.iptv.FootballMatch
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.ui.components.TrailerPlayer
import com.sysalin.tv.ui.theme.SysalinTheme

/** The phone screens' background. */
val MobileBackground = SysalinTheme.colors.background

/** The match behind a football card, by the card's id. */
fun MetaPreview.findFootballMatch(matches: Map<String, FootballMatch>): FootballMatch? = matches[id]

/**
 * The hero: the [items] to swipe through, each with Assistir and Detalhes; the shown one is
 * reported by [onItemFocus] and, while [immersive], plays its trailer once one is known.
 * [onScrollNext] gives how far the list has scrolled the hero, for its parallax.
 */
@Composable
fun MobileHero(
    items: List<MetaPreview>,
    trailerUrls: Map<String, String>,
    trailerAudioUrls: Map<String, String>,
    immersive: Boolean,
    onItemFocus: (MetaPreview) -> Unit,
    onOpenDetail: (MetaPreview) -> Unit,
    onPlay: (MetaPreview) -> Unit,
    onScrollNext: () -> Int,
) {
    // With no items the hero is replaced by a spacer of status-bar padding plus 64dp, so the rows
    // start below the top bar.
    if (items.isEmpty()) {
        // Room for the top bar above the rows.
        Spacer(Modifier.statusBarsPadding().height(64.dp))
        return
    }
    // The page count is read through a lambda, so the pager follows changes in the list's length.
    val pager = rememberPagerState { items.size }
    // Guards against a list that shrank below the pager's page. Example: page 4 with three items
    // shows index 2.
    val current = items[pager.currentPage.coerceAtMost(items.lastIndex)]
    // Keyed on the id, so focus is reported once for each item that becomes current, not on every
    // recomposition.
    LaunchedEffect(current.id) { onItemFocus(current) }
    // The 3:4 box is clipped, so the pager can shift for the parallax without drawing outside it.
    Box(Modifier.fillMaxWidth().aspectRatio(3f / 4f).clipToBounds()) {
        // The pager moves down by half of what onScrollNext returns (200 gives 100), so it trails
        // the list. Reading the value inside graphicsLayer updates only the layer, not the
        // composition.
        HorizontalPager(pager, Modifier.fillMaxSize().graphicsLayer { translationY = onScrollNext() / 2f }) { page ->
            val item = items[page]
            val trailer = trailerUrls[item.id]
            // A trailer plays only on the current page, in immersive mode, once its URL is known.
            // Every other case shows the still image.
            if (immersive && page == pager.currentPage && trailer != null) {
                TrailerPlayer(trailer, trailerAudioUrls[item.id], true, isMuted = true, cropToFill = true, modifier = Modifier.fillMaxSize())
            } else {
                // The poster is preferred and the background is the fallback. Tapping the image
                // opens the detail, but the trailer branch has no tap.
                AsyncImage(
                    model = item.poster ?: item.background,
                    contentDescription = item.name,
                    modifier = Modifier.fillMaxSize().clickable { onOpenDetail(item) },
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Transparent over the top 45%, then fading to the screen background, so the text stays
        // readable and the hero blends into the rows below.
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(0.45f to Color.Transparent, 1f to MobileBackground)))
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Title, release info and buttons follow the pager's current page rather than the page
            // being drawn.
            Text(current.name, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A blank release string is skipped, so it adds no empty line.
            current.releaseInfo?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = SysalinTheme.colors.textSecondary, fontSize = 13.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Button(onClick = { onPlay(current) }, colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.Black)) {
                    Text("Assistir")
                }
                OutlinedButton(onClick = { onOpenDetail(current) }) { Text("Detalhes", color = Color.White) }
            }
        }
    }
}

@Composable
fun MobilePosterRow(title: String, items: List<MetaPreview>, onOpen: (MetaPreview) -> Unit) {
    // Each card is 112dp wide, with a 2:3 poster and the name on one line.
    MobileRow(title, items) { item ->
        Column(Modifier.width(112.dp).clickable { onOpen(item) }) {
            MobileCardImage(item.poster, item.name, 2f / 3f)
            Text(item.name, color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
        }
    }
}

/** Continue-watching cards: wide artwork, the title and what is left (episode, progress). */
@Composable
fun MobileContinueRow(title: String, items: List<MetaPreview>, onOpen: (MetaPreview) -> Unit) {
    MobileRow(title, items) { item ->
        Column(Modifier.width(200.dp).clickable { onOpen(item) }) {
            // Wide 16:9 artwork, using the background first and the poster as a fallback.
            MobileCardImage(item.background ?: item.poster, item.name, 16f / 9f)
            Text(item.name, color = Color.White, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 4.dp))
            // Each line appears only when its field is not null. A blank string still takes up a
            // line.
            item.releaseInfo?.let { Text(it, color = SysalinTheme.colors.textSecondary, fontSize = 11.sp, maxLines = 1) }
            item.description?.let { Text(it, color = SysalinTheme.colors.textSecondary, fontSize = 11.sp, maxLines = 1) }
        }
    }
}

/** A match: league, teams, and "AO VIVO" once [kickoffMillis] has passed [now], else its date and time. */
@Composable
fun MobileFootballCard(item: MetaPreview, kickoffMillis: Long?, now: Long, onClick: () -> Unit) {
    Row(
        Modifier
            .width(260.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(SysalinTheme.colors.backgroundElevated)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The image appears only for a non-blank poster, so a missing crest leaves no empty slot.
        item.poster?.takeIf { it.isNotBlank() }?.let { AsyncImage(it, contentDescription = null, modifier = Modifier.size(36.dp)) }
        Column(Modifier.weight(1f)) {
            item.description?.let { Text(it, color = SysalinTheme.colors.textSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            Text(item.name, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // Example: kickoff at 1000 and now at 1000 shows "AO VIVO". A null kickoff always
            // falls through to the release info.
            if (kickoffMillis != null && kickoffMillis <= now) {
                Text(
                    "AO VIVO", color = Color(0xFF0A1F08), fontSize = 10.sp, fontWeight = FontWeight.Black,
                    modifier = Modifier.padding(top = 4.dp).background(Color(0xFF63FF72), RoundedCornerShape(4.dp)).padding(horizontal = 5.dp, vertical = 2.dp),
                )
            } else {
                item.releaseInfo?.takeIf { it.isNotBlank() }?.let { Text(it, color = SysalinTheme.colors.textSecondary, fontSize = 12.sp) }
            }
        }
    }
}

/**
 * The bar over the home: the panel's logo (from [logoUrl]; the app's wordmark without one) and
 * the [actions], on a background that shows as the list scrolls ([alpha]).
 */
@Composable
fun MobileTopBar(logoUrl: String?, alpha: Float, modifier: Modifier, actions: @Composable RowScope.() -> Unit) {
    // An alpha of 0 leaves the bar transparent and 1 makes it opaque. The background comes before
    // statusBarsPadding, so the colour reaches the top of the screen.
    Row(
        modifier
            .fillMaxWidth()
            .background(MobileBackground.copy(alpha = alpha))
            .statusBarsPadding()
            .padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without logoUrl the model is the drawable itself. The placeholder and error are the same
        // wordmark, so a logo that is loading or failed shows the wordmark too.
        AsyncImage(
            model = logoUrl ?: R.drawable.app_logo_wordmark,
            contentDescription = "Logo",
            modifier = Modifier.height(32.dp).width(120.dp),
            placeholder = painterResource(R.drawable.app_logo_wordmark),
            error = painterResource(R.drawable.app_logo_wordmark),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Fit,
        )
        // Takes up the free width, which pushes the actions to the end of the bar.
        Spacer(Modifier.weight(1f))
        actions()
    }
}

@Composable
fun MobileTopIcon(icon: ImageVector, description: String, onClick: () -> Unit) {
    // The description is read out as the icon's content description.
    IconButton(onClick = onClick) { Icon(icon, contentDescription = description, tint = Color.White) }
}

/** A titled row of cards, as the football row of MobileHome.kt lays it out. */
@Composable
private fun MobileRow(title: String, items: List<MetaPreview>, card: @Composable (MetaPreview) -> Unit) {
    // Each row paints MobileBackground itself, the same colour the hero's gradient fades into.
    Column(Modifier.fillMaxWidth().background(MobileBackground).padding(top = 18.dp)) {
        Text(title, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold, maxLines = 1, modifier = Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(10.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Keyed by id, so ids must be unique within a row, since the lazy row rejects
            // duplicate keys.
            items(items, key = { it.id }) { card(it) }
        }
    }
}

@Composable
private fun MobileCardImage(url: String?, name: String, ratio: Float) {
    // The width comes from the parent and the height from the ratio. The elevated colour shows
    // while the image loads or when the url is null.
    AsyncImage(
        model = url,
        contentDescription = name,
        modifier = Modifier.fillMaxWidth().aspectRatio(ratio).clip(RoundedCornerShape(8.dp)).background(SysalinTheme.colors.backgroundElevated),
        contentScale = ContentScale.Crop,
    )
}
