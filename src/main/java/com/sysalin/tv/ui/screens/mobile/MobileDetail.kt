/*
 * Renders a title's detail page as one scrolling list: a hero with backdrop, an optional delayed
 * trailer and the logo or name, an info block with badges, play and library actions, description
 * and credits, then for series a season row or heading plus episode rows, related titles and a
 * bottom spacer. One LazyListState drives three scroll-derived effects: whether the hero counts as
 * visible (which gates the trailer), the backdrop's pinned offset and alpha, and the fade of the
 * header drawn over the list. Mute, trailer delay and trailer-ended flags live in the composable,
 * and the last two are reset per title through remember keys. All data arrives as parameters and
 * every user action leaves through a callback, while EpisodeRow draws one episode entry with
 * thumbnail, progress bar and details.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.ui.components.TrailerPlayer
import com.sysalin.tv.ui.theme.SysalinTheme
import kotlinx.coroutines.delay

/**
 * Grey for secondary text: genres, action labels, cast and director lines, and episode details.
 */
private val DetailSecondary = Color(0xFFB4B8C2)

/**
 * Holds only UI state (scroll, mute, trailer timing, description expansion), and changes to the
 * title, library or season happen in the caller through the callbacks.
 */
@Composable
fun MobileDetailContent(
    meta: Meta,
    backdrop: String?,
    isSeries: Boolean,
    seasons: List<Int>,
    selectedSeason: Int,
    episodes: List<Video>,
    selectedEpisode: Video?,
    episodeProgress: Map<Pair<Int, Int>, WatchProgress?>,
    watchedEpisodes: Set<Pair<Int, Int>>,
    trailerUrl: String?,
    trailerAudioUrl: String?,
    inLibrary: Boolean,
    moreLikeThis: List<MetaPreview>,
    onBack: () -> Unit,
    onPlay: () -> Unit,
    onPlayEpisode: (Video) -> Unit,
    onSeasonSelected: (Int) -> Unit,
    onToggleLibrary: () -> Unit,
    onOpenRelated: (MetaPreview) -> Unit
) {
    // Shared by heroVisible, heroFade, the backdrop's graphicsLayer and the TV scroll effect, so
    // all of them follow the same scroll position.
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // Remembered without a key, so a mute choice carries over when the composition switches to
    // another title; it starts muted.
    var trailerMuted by remember { mutableStateOf(true) }
    // Keyed on meta.id so a new title restarts the wait; the effect below, with the same key,
    // flips it to true.
    var trailerDelayDone by remember(meta.id) { mutableStateOf(false) }
    // Keyed on both meta.id and trailerUrl, so a new trailer URL clears the ended flag and the new
    // trailer may play.
    var trailerEnded by remember(meta.id, trailerUrl) { mutableStateOf(false) }
    // Restarted when meta.id changes, so the trailer is held back 1800 ms after each title opens.
    LaunchedEffect(meta.id) {
        delay(1800)
        trailerDelayDone = true
    }
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel; the hero counts as visible while it is the first item and scrolled less than 240dp,
    // e.g. under 720 px at density 3.
    val heroVisible by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 &&
                listState.firstVisibleItemScrollOffset < with(density) { 240.dp.toPx() }
        }
    }
    // Rises linearly from 0 at the top to 1 after 280dp of scroll and stays 1 once the hero is off
    // the first slot; at density 3, 280dp is 840 px, so an offset of 420 px gives 0.5.
    val heroFade by remember {
        derivedStateOf {
            if (listState.firstVisibleItemIndex > 0) {
                1f
            } else {
                (listState.firstVisibleItemScrollOffset / with(density) { 280.dp.toPx() }).coerceIn(0f, 1f)
            }
        }
    }
    // All four must hold, so scrolling past 240dp removes the TrailerPlayer from composition, and
    // scrolling back brings it again unless it has ended.
    val showTrailer = heroVisible && trailerDelayDone && !trailerEnded && !trailerUrl.isNullOrBlank()
    // On TV the hero fills the screen and the remote needs a focused control to start from: the
    // list moves up under the title until the play button shows, and the play button takes the focus.
    val isPhone = LocalIsPhone.current
    val playFocus = remember { FocusRequester() }
    // Runs once per title and only off phone; isPhone is read outside because composition locals
    // can't be read inside the coroutine.
    LaunchedEffect(meta.id) {
        if (isPhone) return@LaunchedEffect
        // Only moves a list still at the very top, so a scroll position the user already has is
        // not overridden; it scrolls 200dp into the hero.
        if (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0) listState.scrollToItem(0, with(density) { 200.dp.roundToPx() })
        // Waiting one frame lets the play row attach its focusRequester first, and runCatching
        // swallows the IllegalStateException requestFocus throws if the requester is still
        // unattached.
        withFrameNanos { }
        runCatching { playFocus.requestFocus() }
    }

    // The header Box comes after the list, so it is drawn on top of it.
    Box(modifier = Modifier.fillMaxSize().background(MobileBackground)) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            item(key = "hero") {
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    // Hero height is 1.25 times the width, clamped to 360–560dp: a 400dp phone
                    // gets 500dp, a 240dp one 360dp, and a 960dp TV is capped at 560dp.
                    val heroHeight = (maxWidth * 1.25f).coerceIn(360.dp, 560.dp)
                    // Pixel height used by the layer below to scale the fade.
                    val heroHeightPx = with(density) { heroHeight.toPx() }
                    Box(modifier = Modifier.fillMaxWidth().height(heroHeight)) {
                        // Keeps the backdrop in place and fades it while the list scrolls over it
                        Box(
                            modifier = Modifier.matchParentSize().graphicsLayer {
                                // Reading scroll state inside the graphicsLayer block updates the
                                // layer on scroll without recomposing the hero; once the hero is
                                // not the first item it is off screen, so 0 suffices.
                                val scrolled = if (listState.firstVisibleItemIndex == 0) {
                                    listState.firstVisibleItemScrollOffset.toFloat()
                                } else {
                                    0f
                                }
                                // Moving down by exactly the scrolled amount cancels the list's
                                // upward movement, so the image stays still while the info item
                                // slides over it.
                                translationY = scrolled
                                // Alpha drops by 0.85 per full hero height and never below 0.15:
                                // with a 1500 px hero, 750 px of scroll gives 1 - 0.5 × 0.85 =
                                // 0.575.
                                alpha = (1f - scrolled / heroHeightPx * 0.85f).coerceIn(0.15f, 1f)
                            }
                        ) {
                            // Uses the backdrop when given, otherwise the poster.
                            AsyncImage(
                                model = backdrop ?: meta.poster,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                            if (showTrailer) {
                                // Drawn over the backdrop image; onEnded sets trailerEnded, which
                                // hides the player through showTrailer and leaves the still image
                                // showing.
                                TrailerPlayer(
                                    trailerUrl,
                                    trailerAudioUrl,
                                    true,
                                    onEnded = { trailerEnded = true },
                                    isMuted = trailerMuted,
                                    cropToFill = true,
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                            // Darkens the top 130dp under the header so the back button stays
                            // readable on bright images.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .fillMaxWidth()
                                    .height(130.dp)
                                    .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Transparent)))
                            )
                            // The bottom 60% ends in MobileBackground, matching the info item's
                            // background so the hero blends into the content below.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .fillMaxHeight(0.6f)
                                    .background(Brush.verticalGradient(0f to Color.Transparent, 0.5f to Color.Black.copy(alpha = 0.7f), 0.85f to Color.Black.copy(alpha = 0.97f), 1f to MobileBackground))
                            )
                        }
                        // Sits outside the translated and faded layer, so the logo or name scrolls
                        // with the list and keeps full opacity.
                        Column(
                            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(horizontal = 20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The logo image is used when non-blank; otherwise the name is shown
                            // as text of up to three lines.
                            if (!meta.logo.isNullOrBlank()) {
                                AsyncImage(
                                    model = meta.logo,
                                    contentDescription = meta.name,
                                    modifier = Modifier.fillMaxWidth(0.75f).heightIn(max = 100.dp),
                                    contentScale = ContentScale.Fit
                                )
                            } else {
                                Text(
                                    text = meta.name,
                                    color = Color.White,
                                    fontSize = 28.sp,
                                    lineHeight = 32.sp,
                                    fontWeight = FontWeight.Black,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 3
                                )
                            }
                        }
                    }
                }
            }
            item(key = "info") {
                // The solid background is needed because this item scrolls over the pinned
                // backdrop.
                Column(modifier = Modifier.fillMaxWidth().background(MobileBackground).padding(horizontal = 16.dp)) {
                    // Blank parts are dropped, and the season count is only added for series with
                    // seasons, pluralised: 1 gives "1 temporada", 3 gives "3 temporadas".
                    val metaLine = listOfNotNull(meta.releaseInfo?.takeIf { it.isNotBlank() }, meta.runtime?.takeIf { it.isNotBlank() }, meta.ageRating?.takeIf { it.isNotBlank() }, if (isSeries && seasons.isNotEmpty()) "${seasons.size} temporada${if (seasons.size > 1) "s" else ""}" else null)
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Ratings of zero or below are hidden; format uses the default locale, so
                        // 8.0 shows as "★ 8.0" or "★ 8,0" depending on it.
                        val rating = meta.imdbRating?.takeIf { it > 0f }
                        if (rating != null) Text(text = "★ %.1f".format(rating), color = Color(0xFFF5C518), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                        metaLine.forEach { part -> Text(text = part, modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Color.White.copy(alpha = 0.12f)).padding(horizontal = 8.dp, vertical = 3.dp), color = Color.White, fontSize = 12.sp, maxLines = 1) }
                    }
                    // At most four genres are shown, joined with bullets.
                    if (meta.genres.isNotEmpty()) Text(text = meta.genres.take(4).joinToString(" • "), modifier = Modifier.fillMaxWidth().padding(top = 8.dp), color = DetailSecondary, fontSize = 13.sp, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(16.dp))
                    // focusRequester comes before clickable so it binds to the clickable's focus
                    // target, which is what the TV effect focuses.
                    Row(
                        modifier = Modifier.fillMaxWidth().focusRequester(playFocus).clip(RoundedCornerShape(10.dp)).background(Color.White).clickable(onClick = onPlay).padding(vertical = 13.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(26.dp), tint = Color.Black)
                        Spacer(Modifier.width(6.dp))
                        // The episode label needs a series and both numbers, e.g. season 2 episode
                        // 5 gives "Assistir T2:E5"; onPlay itself receives no episode.
                        val playLabel = if (isSeries && selectedEpisode?.season != null && selectedEpisode.episode != null) {
                            "Assistir T${selectedEpisode.season}:E${selectedEpisode.episode}"
                        } else {
                            "Assistir"
                        }
                        Text(playLabel, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(Modifier.height(12.dp))
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
                        // Icon and label only reflect inLibrary, and the actual toggle happens in
                        // the caller through onToggleLibrary.
                        DetailAction(vector = if (inLibrary) Icons.Filled.Check else Icons.Filled.Add, label = if (inLibrary) "Na lista" else "Minha lista", onClick = onToggleLibrary)
                        // The sound button appears only when there is a trailer URL.
                        if (!trailerUrl.isNullOrBlank()) {
                            // Toggling mute also clears trailerEnded, so after a trailer has
                            // finished this button brings it back, provided the hero is visible
                            // and the delay has passed.
                            DetailAction(
                                vector = if (trailerMuted) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
                                label = if (trailerMuted) "Som do trailer" else "Silenciar",
                                onClick = {
                                    trailerMuted = !trailerMuted
                                    if (trailerEnded) trailerEnded = false
                                }
                            )
                        }
                    }
                    // Tapping the description switches between four lines with an ellipsis and no
                    // line limit.
                    meta.description?.takeIf { it.isNotBlank() }?.let { description ->
                        var expanded by remember { mutableStateOf(false) }
                        Text(text = description, modifier = Modifier.padding(top = 16.dp).clickable { expanded = !expanded }, color = Color(0xFFE2E4EA), fontSize = 14.sp, lineHeight = 20.sp, overflow = TextOverflow.Ellipsis, maxLines = if (expanded) Int.MAX_VALUE else 4)
                    }
                    // At most 6 names are shown.
                    val cast = meta.cast.take(6)
                    // The cast line is cut to two lines with an ellipsis.
                    if (cast.isNotEmpty()) Text(text = "Elenco: ${cast.joinToString(", ")}", modifier = Modifier.padding(top = 10.dp), color = DetailSecondary, fontSize = 12.sp, lineHeight = 17.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                    // At most three directors are shown on one line.
                    if (meta.director.isNotEmpty()) Text(text = "Direção: ${meta.director.take(3).joinToString(", ")}", modifier = Modifier.padding(top = 4.dp), color = DetailSecondary, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
            // Season chips appear only with more than one season; a single- or no-season series
            // gets a plain "Episódios" heading instead.
            if (isSeries) {
                if (seasons.size > 1) {
                    item(key = "seasons") {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth().background(MobileBackground).padding(top = 22.dp, bottom = 6.dp),
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // SeasonChipItem yields a function that is invoked with the item scope
                            // and the chip index.
                            items(seasons.size) { SeasonChipItem(seasons, selectedSeason, onSeasonSelected)(this, it) }
                        }
                    }
                } else item(key = "episodesTitle") { Text("Episódios", color = Color.White, modifier = Modifier.padding(horizontal = 16.dp)) }
                // Rows are keyed by episode id, and LazyColumn rejects duplicate keys, so ids must
                // be unique within episodes.
                items(episodes.size, key = { episodes[it].id }) {
                    EpisodeItemContent(episodes, episodeProgress, meta, watchedEpisodes, onPlayEpisode)(this, it)
                }
            }
            // The related row is added only when there are related titles.
            if (moreLikeThis.isNotEmpty()) {
                item(key = "more") {
                    MobilePosterRow("Relacionados", moreLikeThis, onOpenRelated)
                }
            }
            // Gives the last row some room above the bottom edge.
            item(key = "bottom") { Spacer(Modifier.height(24.dp)) }
        }
        // Top bar fades in as the hero scrolls away
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = heroFade * 0.95f))
                .windowInsetsPadding(WindowInsets.statusBars)
                .height(54.dp)
                .padding(horizontal = 8.dp)
        ) {
            // Round translucent back button inside the header row
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(42.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = (1f - heroFade) * 0.35f))
                    .clickable(onClick = onBack),
                contentAlignment = Alignment.Center
            ) {
                // The disc behind this icon has alpha (1 - heroFade) × 0.35, so it shows over the
                // hero and vanishes once the header turns solid at up to 0.95 black.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Voltar", modifier = Modifier.size(24.dp), tint = Color.White)
            }
            // The name fades in with heroFade; the 52dp start inset clears the 42dp back button,
            // leaving a 10dp gap.
            Text(
                text = meta.name,
                color = Color.White.copy(alpha = heroFade),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 52.dp, end = 12.dp)
            )
        }
    }
}

/**
 * clip comes before clickable so the ripple follows the rounded shape.
 */
@Composable
private fun DetailAction(vector: ImageVector, label: String, onClick: () -> Unit) {
    // Icon above a grey label, with padding inside the clickable so the whole block reacts to
    // taps.
    Column(modifier = Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(vector, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White)
        Spacer(Modifier.height(4.dp))
        Text(text = label, color = DetailSecondary, fontSize = 12.sp)
    }
}

@Composable
internal fun EpisodeRow(video: Video, fallback: String?, progress: Float?, watched: Boolean, onClick: () -> Unit) {
    // Joins the episode number with a dot and the title, e.g. episode 3 "Pilot" gives "3. Pilot";
    // a blank title is replaced, so episode 3 gives "3. Episódio 3".
    val seasonEpisode = listOfNotNull(video.episode?.let { "$it." } , video.title.takeIf { it.isNotBlank() } ?: "Episódio ${video.episode ?: ""}").joinToString(" ")
    Column(modifier = Modifier.fillMaxWidth().background(MobileBackground).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 9.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.width(138.dp).aspectRatio(16f/9f).clip(RoundedCornerShape(8.dp)).background(Color(0xFF16181D))
            ) {
                // The episode thumbnail is used when present, otherwise the given fallback image.
                AsyncImage(model = video.thumbnail ?: fallback, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                Icon(Icons.Filled.PlayCircle, contentDescription = null, modifier = Modifier.align(Alignment.Center).size(34.dp), tint = Color.White.copy(alpha = 0.9f))
                // The progress bar appears only for positive progress, which is read as a fraction
                // of the thumbnail width, so 0.4 fills 40% over a faint full-width track.
                if (progress != null && progress > 0f) Box(modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().height(3.dp).background(Color.White.copy(alpha = 0.25f))) { Box(modifier = Modifier.fillMaxWidth(progress).fillMaxHeight().background(SysalinTheme.colors.primary)) }
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = seasonEpisode, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 2)
                // Runtime in minutes and the watched tag are joined, e.g. 42 and watched gives "42
                // min • Assistido"; with neither, no line is drawn.
                val meta = listOfNotNull(video.runtime?.let { "$it min" }, if (watched) "Assistido" else null).joinToString(" • ")
                if (meta.isNotBlank()) Text(text = meta, modifier = Modifier.padding(top = 3.dp), color = DetailSecondary, fontSize = 12.sp)
            }
        }
        // The overview is shown below the row only when non-blank, cut to three lines.
        video.overview?.takeIf { it.isNotBlank() }?.let { Text(text = it, modifier = Modifier.padding(top = 8.dp), color = DetailSecondary, fontSize = 12.sp, lineHeight = 17.sp, maxLines = 3, overflow = TextOverflow.Ellipsis) }
    }
}

/**
 * Returns the background image, then the poster, and null when the title has neither.
 */
internal fun Meta.backdropFallback(): String? = background ?: poster
