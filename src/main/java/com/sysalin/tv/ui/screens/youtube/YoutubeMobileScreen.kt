/*
 * Renders a mobile video-browsing screen with a top bar that can turn into a search field, a row
 * of feed chips, a lazily loaded list of video cards and a floating mini player. The selected feed
 * or submitted search is folded into one key string, and whenever that key changes a launched
 * effect clears the list and loads the first page through fetchPage. fetchPage runs a search or
 * browse request on the IO dispatcher and turns any non-cancellation failure into null. Later
 * pages go through CollectVideoPages, which shares the same state objects for the continuation
 * token, loading flag and submitted query. Tapping a card makes openQueue pack a window of nearby
 * videos into intent extras for the player activity.
 */
package com.sysalin.tv.ui.screens.youtube

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.sysalin.tv.ui.screens.mobile.MobileBottomBarSpace
import com.vellenix.plus.YoutubeAccount
import com.vellenix.plus.YoutubeInnerTube
import com.vellenix.plus.YoutubeInnerTube.YtVideo
import com.vellenix.plus.YoutubeMobilePlayerActivity
import com.vellenix.plus.YoutubePlaybackController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * One feed chip. When browseId is set, fetchPage browses that id; otherwise it searches query with
 * the optional filter. The label is also part of the load key, so two feeds with the same label
 * would share one load.
 */
internal data class YtFeed(
    val label: String,
    val query: String?,
    val filter: String? = null,
    val browseId: String? = null,
)

/**
 * Chips shown to every user. Only the first entry has a browseId. When the user is signed in, the
 * subscriptions feed is inserted directly after it, at index 1.
 */
private val BaseFeeds = listOf(
    YtFeed(label = "Tudo", query = null, browseId = "FEwhat_to_watch"),
    YtFeed(label = "Em alta", query = "em alta hoje", filter = "EgQIAxAB"),
    YtFeed(label = "Música", query = "música", filter = "EgQIAxAB"),
    YtFeed(label = "Jogos", query = "gameplay", filter = "EgQIAxAB"),
    YtFeed(label = "Ao vivo", query = "ao vivo agora", filter = null),
    YtFeed(label = "Esportes", query = "esportes", filter = "EgQIAxAB"),
    YtFeed(label = "Notícias", query = "notícias", filter = "EgQIAhAB"),
    YtFeed(label = "Podcasts", query = "podcast", filter = "EgQIAxAB"),
    YtFeed(label = "Trailers", query = "trailer oficial", filter = "EgQIAxAB"),
    YtFeed(label = "Mais vistos", query = "vídeos populares", filter = "CAMSBAgEEAE%3D"),
)

@Composable
fun YoutubeMobileScreen() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    /**
     * Read once here, and read again only when the account dialog closes. A change rebuilds the
     * feeds list below.
     */
    var signedIn by remember { mutableStateOf(YoutubeAccount.isSignedIn(context)) }
    /**
     * Signed in gives 11 chips with subscriptions at index 1; signed out gives the 10 base chips.
     */
    val feeds = remember(signedIn) {
        if (signedIn) {
            listOf(BaseFeeds[0], YtFeed("Inscrições", null, null, "FEsubscriptions")) +
                BaseFeeds.drop(1)
        } else {
            BaseFeeds
        }
    }
    /**
     * Holds a position, not a feed. After signing in, the same index can point at a different
     * chip: index 1 was the second base feed and becomes subscriptions. The getOrNull below falls
     * back to the first feed when the index is past the end.
     */
    var selectedFeedIndex by rememberSaveable { mutableIntStateOf(0) }
    /**
     * Kept as a MutableState object, not only a delegated var, because fetchPage and
     * CollectVideoPages read its value when they run. A coroutine therefore sees the current query
     * rather than one captured earlier.
     */
    val submittedState = rememberSaveable { mutableStateOf("") }
    var submitted by submittedState
    var query by rememberSaveable { mutableStateOf("") }
    var searchActive by rememberSaveable { mutableStateOf(false) }
    /**
     * Neither the token nor the loading flag is saveable; both are reset by the load effect
     * whenever the key changes.
     */
    val nextTokenState = remember { mutableStateOf<String?>(null) }
    var nextToken by nextTokenState
    var failed by remember { mutableStateOf(false) }
    var showAccountSheet by remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(false) }
    var loading by loadingState

    /**
     * Survives recomposition only. If the screen is recreated, the list starts empty and the load
     * effect refills it from the first page.
     */
    val videos = remember { mutableStateListOf<YtVideo>() }
    val listState = rememberLazyListState()
    val activeFeed = feeds.getOrNull(selectedFeedIndex) ?: feeds.first()

    /**
     * A submitted search takes precedence over the chip. For example, submitting "gatos" gives
     * "search:gatos", and clearing it with chip 0 selected gives back "feed:Tudo".
     */
    val feedIdentity =
        if (submitted.isNotBlank()) "search:$submitted" else "feed:${activeFeed.label}"

    /**
     * Keyed on the identity, so changing the feed or query cancels the running load and starts a
     * new one. The list is cleared first so items from the previous feed never mix with the new
     * ones.
     */
    LaunchedEffect(feedIdentity) {
        videos.clear()
        nextToken = null
        failed = false
        loading = true
        // Jumps back to the top so the new feed is not shown at the previous scroll offset.
        listState.scrollToItem(0, 0)
        // A null continuation asks fetchPage for the first page.
        val result = fetchPage(context, activeFeed, submittedState, null)
        if (result == null) {
            failed = true
        } else {
            // The list below keys items by videoId and LazyColumn rejects duplicate keys, so
            // repeats within the page are dropped.
            videos.addAll(result.items.distinctBy { it.videoId })
            nextToken = result.continuation
        }
        loading = false
    }

    // Loads the next page once the list is scrolled close to its end.
    CollectVideoPages(listState, videos, nextTokenState, loadingState, context, activeFeed, submittedState)

    /**
     * Back is intercepted only while searching or showing results. A single press clears both the
     * draft and the submitted search and returns to the feed.
     */
    BackHandler(enabled = searchActive || submitted.isNotBlank()) {
        searchActive = false
        query = ""
        submitted = ""
    }

    Box(modifier = Modifier.fillMaxSize().background(YtBg)) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxWidth().background(YtBg).windowInsetsPadding(WindowInsets.statusBars)) {
                if (searchActive) {
                    SearchBar(
                        query = query,
                        onQueryChange = { query = it },
                        onBack = {
                            searchActive = false
                            if (submitted.isBlank()) {
                                // With no submitted search, leaving the field discards the draft.
                                // With one, the text stays so reopening the field shows it.
                                query = ""
                            }
                        },
                        onSubmit = {
                            submitted = query.trim()
                            searchActive = false
                        },
                    )
                } else {
                    // Receives a query only when a search has been submitted, which switches the
                    // bar into back-arrow mode.
                    TopBar(
                        query = submitted.takeIf { it.isNotBlank() },
                        signedIn = signedIn,
                        onBack = {
                            submitted = ""
                            query = ""
                        },
                        onSearch = { searchActive = true },
                        onAccount = { showAccountSheet = true },
                    )
                }
            }

            // Chips only apply to feeds, so they are hidden while searching or showing results.
            if (submitted.isBlank() && !searchActive) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth().background(YtBg).padding(vertical = 6.dp),
                ) {
                    // A tap only changes the index. A reload happens only when the label, and so
                    // the load key, actually changes.
                    itemsIndexed(feeds) { index, feed ->
                        val selected = index == selectedFeedIndex
                        Text(
                            text = feed.label,
                            color = if (selected) Color.Black else Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(if (selected) Color.White else YtChip)
                                .clickable(onClick = { selectedFeedIndex = index })
                                .padding(horizontal = 12.dp, vertical = 7.dp),
                        )
                    }
                }
            }

            // weight(1f) gives the list all the height left under the bars and chips.
            Box(modifier = Modifier.weight(1f)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = MobileBottomBarSpace + 80.dp),
                ) {
                    // The card passes the whole current list and its index, so the player queue
                    // reflects everything loaded so far.
                    items(videos.size, key = { videos[it].videoId }) { index ->
                        YoutubeFeedCard(
                            video = videos[index],
                            onClick = { openQueue(context, videos, index) },
                        )
                    }
                    // The spinner is drawn as a trailing item whenever loading is true, which
                    // includes the first-page load.
                    if (loading) {
                        item {
                            Box(modifier = Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(color = YtPrimary, strokeWidth = 2.dp, modifier = Modifier.size(24.dp))
                            }
                        }
                    }
                    // Shown only after loading ends with nothing loaded. The failed flag separates
                    // a request error from an empty result.
                    if (!loading && videos.isEmpty()) {
                        item {
                            Text(
                                text = if (failed) {
                                    "Não foi possível carregar. Verifique a conexão."
                                } else {
                                    "Nenhum vídeo encontrado."
                                },
                                color = YtTextSecondary,
                                fontSize = 14.sp,
                                modifier = Modifier.fillMaxWidth().padding(32.dp),
                            )
                        }
                    }
                }
            }
        }

        // Drawn last in the Box, so it sits over the bottom of the list.
        MiniPlayer(modifier = Modifier.align(Alignment.BottomCenter))
    }

    /**
     * Closing the dialog re-reads the sign-in state, which can add or remove the subscriptions
     * chip.
     */
    if (showAccountSheet) {
        YoutubeAccountDialog {
            showAccountSheet = false
            signedIn = YoutubeAccount.isSignedIn(context)
        }
    }
}

/**
 * Has two layouts: with a query it shows a back arrow and the query text; without one it shows the
 * logo. The search and account buttons appear in both.
 */
@Composable
private fun TopBar(
    query: String?,
    signedIn: Boolean,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    onAccount: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (query != null) {
            IconButton(icon = Icons.AutoMirrored.Filled.ArrowBack, description = "Voltar", onClick = onBack)
            // Tapping the query text reopens the search field so the query can be edited.
            Text(
                text = query,
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f).clickable(onClick = onSearch).padding(horizontal = 6.dp),
            )
        } else {
            Spacer(Modifier.width(8.dp))
            // The logo badge is built from a rounded red box with a white play icon.
            Box(
                modifier = Modifier
                    .size(width = 30.dp, height = 21.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(YtPrimary),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White, modifier = Modifier.size(18.dp))
            }
            Text(
                text = "YouTube",
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.5).sp,
                modifier = Modifier.padding(start = 5.dp).weight(1f),
            )
        }
        IconButton(icon = Icons.Outlined.Search, description = "Buscar", onClick = onSearch)
        // The tint and description show the sign-in state; a tap always opens the account dialog.
        IconButton(
            icon = Icons.Outlined.AccountCircle,
            description = if (signedIn) "Conta conectada" else "Conectar conta",
            onClick = onAccount,
            tint = if (signedIn) YtPrimary else Color.White,
        )
    }
}

@Composable
private fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
) {
    val focus = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Runs once when the bar enters composition. runCatching absorbs the exception requestFocus
    // can throw if the requester is not attached yet, and the keyboard is still asked to show.
    LaunchedEffect(Unit) {
        runCatching { focus.requestFocus() }
        keyboard?.show()
    }
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(icon = Icons.AutoMirrored.Filled.ArrowBack, description = "Voltar", onClick = onBack)
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(20.dp))
                .background(YtChip)
                .padding(horizontal = 14.dp, vertical = 9.dp),
        ) {
            // The placeholder sits in the same Box under the text field and disappears as soon as
            // anything is typed.
            if (query.isEmpty()) {
                Text("Pesquisar no YouTube", color = YtTextSecondary, fontSize = 15.sp)
            }
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                singleLine = true,
                textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
                cursorBrush = SolidColor(Color.White),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    if (query.isNotBlank()) {
                        // Only reached for a non-blank query, so pressing search on an empty or
                        // space-only field does nothing.
                        keyboard?.hide()
                        onSubmit()
                    }
                }),
                modifier = Modifier.fillMaxWidth().focusRequester(focus),
            )
        }
        // The clear button appears only when there is text and leaves the field open.
        if (query.isNotEmpty()) {
            IconButton(icon = Icons.Default.Close, description = "Limpar", onClick = { onQueryChange("") })
        }
        // Applies the same non-blank guard as the keyboard action, so both ways of submitting
        // behave alike.
        IconButton(
            icon = Icons.Outlined.Search,
            description = "Buscar",
            onClick = {
                if (query.isNotBlank()) {
                    keyboard?.hide()
                    onSubmit()
                }
            },
        )
    }
}

/**
 * A local 44 dp circular tap target that replaces the Material IconButton in this file. The icon
 * is tinted white unless a tint is given.
 */
@Composable
private fun IconButton(
    icon: ImageVector,
    description: String,
    onClick: () -> Unit,
    tint: Color = Color.White,
) {
    Box(
        modifier = Modifier.size(44.dp).clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = description, tint = tint, modifier = Modifier.size(25.dp))
    }
}

@Composable
private fun MiniPlayer(modifier: Modifier) {
    val context = LocalContext.current
    // The player values below come from plain calls on YoutubePlaybackController. Reading this
    // counter during composition ties MiniPlayer to it, so each increment brings fresh values.
    var tick by remember { mutableIntStateOf(0) }
    // The loop ends only when MiniPlayer leaves composition and the effect is cancelled at delay.
    LaunchedEffect(Unit) {
        while (true) {
            delay(700L)
            tick++
        }
    }
    // Reading the ticker makes the player state below refresh periodically.
    tick
    val track = YoutubePlaybackController.current()
    // Returns without drawing anything, but the ticker effect above stays in composition, so the
    // bar appears within about 700 ms once playback starts.
    if (!YoutubePlaybackController.isActive || track == null) return
    val playing = YoutubePlaybackController.isPlaying
    val durationMs = YoutubePlaybackController.durationMs()
    // Progress is position divided by duration, clamped to 0..1. For example, 30000 of 120000 ms
    // gives 0.25. A zero or negative duration gives 0.
    val progress = if (durationMs > 0L) {
        (YoutubePlaybackController.positionMs().toFloat() / durationMs.toFloat()).coerceIn(0f, 1f)
    } else {
        0f
    }

    // A tap anywhere outside the two buttons opens the full player.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(start = 10.dp, end = 10.dp, bottom = MobileBottomBarSpace - 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF212121))
            .clickable { YoutubePlaybackController.openPlayer(context) },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = track.thumb,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.width(104.dp).aspectRatio(16f / 9f),
            )
            Column(modifier = Modifier.weight(1f).padding(horizontal = 10.dp)) {
                Text(track.title, color = Color.White, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(track.channel, color = YtTextSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // Bumping tick after the toggle redraws the icon right away instead of at the next
            // poll.
            IconButton(
                icon = if (playing) Icons.Default.Pause else Icons.Default.PlayArrow,
                description = if (playing) "Pausar" else "Reproduzir",
                onClick = { YoutubePlaybackController.togglePlayPause(); tick++ },
            )
            // Bumping tick after stop lets the early return hide the bar right away.
            IconButton(
                icon = Icons.Default.Close,
                description = "Fechar",
                onClick = { YoutubePlaybackController.stop(context); tick++ },
            )
        }
        // A faint full-width track with a red fill whose width is the progress fraction.
        Box(modifier = Modifier.fillMaxWidth().height(2.dp).background(Color.White.copy(alpha = 0.2f))) {
            Box(modifier = Modifier.fillMaxWidth(progress).height(2.dp).background(YtPrimary))
        }
    }
}

/**
 * Draws one feed item: a 16:9 thumbnail with a corner badge, then a letter avatar, the title and
 * one meta line.
 */
@Composable
internal fun YoutubeFeedCard(video: YtVideo, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(bottom = 18.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .background(Color(0xFF222222)),
        ) {
            AsyncImage(
                model = video.thumbUrl,
                contentDescription = video.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            // A live video shows the live label in red instead of its duration. A blank duration
            // on a non-live video shows no badge.
            val badge = if (video.isLive) "AO VIVO" else video.durationText
            if (badge.isNotBlank()) {
                Text(
                    text = badge,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(if (video.isLive) YtPrimary else Color.Black.copy(alpha = 0.8f))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 10.dp, end = 12.dp), verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(Color(0xFF3A3A3A)),
                contentAlignment = Alignment.Center,
            ) {
                // The avatar is the first character of the channel name, uppercased. An empty
                // channel name leaves the circle blank.
                Text(video.channel.take(1).uppercase(), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            Column(
                modifier = Modifier.weight(1f).padding(start = 12.dp),
            ) {
                Text(
                    text = video.title,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 20.sp,
                )
                // Blank parts are skipped so there are no stray separators. For example, channel
                // "A", no views and published "2 d" give "A • 2 d".
                val meta = listOf(video.channel, video.viewCountText, video.publishedText)
                    .filter { it.isNotBlank() }
                    .joinToString(" • ")
                Text(
                    meta,
                    color = YtTextSecondary,
                    fontSize = 12.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(top = 3.dp),
                )
            }
        }
    }
}

/** The page after [next] (the first when null) of the submitted search, else of [activeFeed]; null when it fails. */
internal suspend fun fetchPage(
    context: Context,
    activeFeed: YtFeed?,
    submittedState: MutableState<String>,
    next: String?,
): YoutubeInnerTube.YtPage? = withContext(Dispatchers.IO) {
    // Read when the request starts, so a page load uses whatever query is submitted at that
    // moment.
    val submitted = submittedState.value
    try {
        // A submitted search wins over any feed, in the same order as the load key.
        when {
            submitted.isNotBlank() -> YoutubeInnerTube.search(context, submitted, continuation = next)
            // Inside this branch activeFeed is smart-cast to non-null, which lets its browseId be
            // passed directly.
            activeFeed?.browseId != null -> {
                val page = YoutubeInnerTube.browse(context, activeFeed.browseId, next)
                // An empty home feed for the first page falls back to trending search.
                if (page.items.isEmpty() && next == null) {
                    // This fallback request passes no continuation, so it always returns the first
                    // page of that search.
                    YoutubeInnerTube.search(context, "em alta hoje", "EgQIAxAB")
                } else {
                    page
                }
            }
            else -> YoutubeInnerTube.search(context, activeFeed?.query.orEmpty(), activeFeed?.filter, next)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a load cancelled by a key change is not reported as a
        // failure.
        throw e
    } catch (e: Exception) {
        // Every other error becomes null, which the screen shows as the connection message.
        null
    }
}

/**
 * Sends the tapped video plus up to 60 neighbours: up to 30 before it and the rest after. For
 * example, index 45 in a list of 100 gives start 15, items 15..74 and queue index 30. Index 10
 * gives start 0 and queue index 10.
 */
private fun openQueue(context: Context, list: List<YtVideo>, i: Int) {
    val start = (i - 30).coerceAtLeast(0)
    val window = list.drop(start).take(60)
    // Read from the full list, so the tapped video is the same one found at queue index in the
    // window.
    val video = list[i]
    val intent = Intent(context, YoutubeMobilePlayerActivity::class.java).apply {
        putExtra("youtube_video_id", video.videoId)
        putExtra("youtube_title", video.title)
        putExtra("youtube_channel", video.channel)
        putExtra("youtube_thumb", video.thumbUrl)
        // The position is relative to the window, not the full list.
        putExtra("youtube_queue_index", i - start)
        // The four queue lists are built from the same window in the same order, so entry n in
        // each describes the same video.
        putStringArrayListExtra("youtube_queue_ids", ArrayList(window.map { it.videoId }))
        putStringArrayListExtra("youtube_queue_titles", ArrayList(window.map { it.title }))
        putStringArrayListExtra("youtube_queue_channels", ArrayList(window.map { it.channel }))
        putStringArrayListExtra("youtube_queue_thumbs", ArrayList(window.map { it.thumbUrl }))
    }
    context.startActivity(intent)
}

/**
 * Colour constants. YtChip is internal and serves as the background for both the chips and the
 * search field.
 */
private val YtBg = Color(0xFF0F0F0F)
internal val YtChip = Color(0xFF272727)
private val YtTextSecondary = Color(0xFFAAAAAA)
private val YtPrimary = Color(0xFFFF0033)
