/*
 * Runs the music section. It shows either the home or search tab with a player bar beneath, or,
 * when the controller's state marks the now-playing view open and a song is current, that view in
 * place of everything else. Playback state is collected from MusicPlaybackController.state, and
 * every button calls that one shared controller. Choosing a song from any tab starts it through
 * playSongWithRadio. Home loads its first page once and then fetches further pages on demand
 * through a continuation token. Search debounces typing into suggestions and typeahead rows, and
 * runs a full search only on submit.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOn
import androidx.compose.material.icons.filled.RepeatOneOn
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.ShuffleOn
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Player
import com.vellenix.plus.music.data.YtMusicRepository
import com.vellenix.plus.music.data.innertube.InnertubeParser
import com.vellenix.plus.music.data.innertube.Innertube
import com.vellenix.plus.music.data.model.HomeShelf
import com.vellenix.plus.music.data.model.SearchFilter
import com.vellenix.plus.music.data.model.SearchResult
import com.vellenix.plus.music.data.model.Song
import com.vellenix.plus.music.data.model.UiState
import com.vellenix.plus.music.data.model.withoutRepeatsOf
import com.vellenix.plus.music.playback.MusicPlayerUiState
import com.vellenix.plus.music.playback.MusicPlaybackController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The music section: the home's shelves and the search, the player bar, and the now-playing view with the queue. */
@Composable
fun SpotifyScreen(modifier: Modifier = Modifier, onBack: () -> Unit = {}) {
    val context = LocalContext.current
    // Runs once for each time the screen enters composition. HomeTab's LaunchedEffect only starts
    // after composition, so its first request follows this init.
    remember { Innertube.init(context) }
    // Every change in the controller's state recomposes the screen.
    val music by MusicPlaybackController.state.collectAsState()
    var tab by remember { mutableStateOf(SpotifyTab.HOME) }
    // The searches made, the latest first; kept while the section is open.
    val history = remember { mutableStateListOf<String>() }
    val play: (Song) -> Unit = { MusicPlaybackController.playSongWithRadio(context, it) }

    // NowPlaying registers its own BackHandler later, and the later handler takes precedence while
    // that view is shown. Back therefore closes the view before it leaves the section.
    BackHandler { onBack() }
    Column(modifier.fillMaxSize().background(Color.Black)) {
        // Both conditions are needed: with nowPlayingOpen set but no current song, the tabs are
        // shown. The return skips the tabs, the content and the player bar.
        if (music.nowPlayingOpen && music.currentSong != null) {
            NowPlaying(music)
            return@Column
        }
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf(SpotifyTab.HOME, SpotifyTab.SEARCH).forEach { t ->
                Row(
                    Modifier.clip(RoundedCornerShape(20.dp)).background(if (t == tab) SpotifyCardBg else Color.Transparent)
                        .clickable { tab = t }.padding(horizontal = 14.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Icon(t.icon, contentDescription = null, tint = if (t == tab) SpotifyGreen else Color.White)
                    Text(t.label, color = Color.White, fontWeight = FontWeight.Bold)
                }
            }
        }
        // weight(1f) gives the tab content all the remaining height, which keeps the player bar at
        // the bottom.
        Box(Modifier.weight(1f)) {
            // Any tab other than SEARCH shows home, and the shelf argument of a home click is
            // dropped.
            when (tab) {
                SpotifyTab.SEARCH -> SearchTab(history, play)
                else -> HomeTab(music) { _, song -> play(song) }
            }
        }
        // The bar appears only while a song is current.
        music.currentSong?.let { PlayerBar(it, music.isPlaying) }
    }
}

/**
 * Home tab. Its state is remembered inside HomeTab, so switching to search and back disposes it,
 * and the first page and recently played items are loaded again.
 */
@Composable
private fun HomeTab(music: MusicPlayerUiState, onItemClick: (HomeShelf, Song) -> Unit) {
    val homeState = remember { mutableStateOf<UiState<List<HomeShelf>>>(UiState.Loading) }
    var continuation by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so this runs once per entry into composition. loadHomeRecentlyPlayed is
    // called after either outcome of the first page.
    LaunchedEffect(Unit) {
        YtMusicRepository.home()
            .onSuccess { homeState.value = UiState.Success(it.shelves); continuation = it.continuation }
            .onFailure { homeState.value = UiState.Error(it.message) }
        loadHomeRecentlyPlayed(homeState)
    }
    when (val s = homeState.value) {
        UiState.Loading -> Text("Carregando…", color = SpotifyMuted, modifier = Modifier.padding(16.dp))
        is UiState.Error -> Text("Não foi possível carregar as músicas.", color = SpotifyMuted, modifier = Modifier.padding(16.dp))
        is UiState.Success -> {
            val shelves = s.data
            // Clearing continuation before launching makes a second load-more call during an
            // in-flight request return at the null check, so the same page is not requested twice.
            val shelfItem = SpotifyHomeShelfItem(shelves, shelves, onLoadMore = {
                val token = continuation ?: return@SpotifyHomeShelfItem
                continuation = null
                scope.launch {
                    YtMusicRepository.moreHome(token).onSuccess { feed ->
                        val current = (homeState.value as? UiState.Success)?.data.orEmpty()
                        homeState.value = UiState.Success(current + feed.shelves.withoutRepeatsOf(current))
                        continuation = feed.continuation
                    }
                }
            }, music.currentSong, music.isPlaying, onItemClick)
            // One lazy item per shelf; shelfItem receives the item scope and the index.
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
                items(shelves.size) { i -> shelfItem(this, i) }
            }
        }
    }
}

@Composable
private fun SearchTab(history: MutableList<String>, play: (Song) -> Unit) {
    var query by remember { mutableStateOf("") }
    var filter by remember { mutableStateOf(SearchFilter.ALL) }
    // Suggestion strings and typeahead rows for the current text, shown only while no search has
    // been submitted since the last edit.
    val suggestions = remember { mutableStateOf<List<String>>(emptyList()) }
    val typeahead = remember { mutableStateOf<List<SearchResult>>(emptyList()) }
    // A null value means no search since the last edit, which selects the history or suggestions
    // view below. Otherwise the value holds the submitted search's state.
    var results by remember { mutableStateOf<UiState<List<SearchResult>>?>(null) }
    val scope = rememberCoroutineScope()
    // Each change of query cancels the previous run, so the 300 ms delay acts as a debounce:
    // typing "ab" quickly fetches only for "ab". A blank query clears both lists at once, without
    // waiting.
    LaunchedEffect(query) {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) {
            suggestions.value = emptyList()
            typeahead.value = emptyList()
            return@LaunchedEffect
        }
        delay(300)
        updateSearchSuggestions(trimmed, suggestions)
        updateSearchTypeahead(trimmed, typeahead)
    }
    // Text that is blank after trimming does nothing. Otherwise the query moves to the front of
    // history with no duplicate: history [a, b] and submitting b gives [b, a]. results becomes
    // Loading before the request starts, and the outcome replaces it. Setting query here leaves
    // results in place, unlike typing.
    fun submit(text: String, by: SearchFilter = filter) {
        val q = text.trim().ifEmpty { return }
        query = q
        filter = by
        history.remove(q)
        history.add(0, q)
        results = UiState.Loading
        scope.launch {
            results = YtMusicRepository.search(q, by).fold({ UiState.Success(it.rows) }, { UiState.Error(it.message) })
        }
    }
    // Rows without a videoId do nothing when picked.
    val onPick: (SearchResult) -> Unit = { row ->
        row.videoId?.let { play(Song(it, row.title, InnertubeParser.artistFromSubtitle(row.subtitle), row.thumbnailUrl)) }
    }
    Column(Modifier.padding(horizontal = 16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it; results = null },
            label = { Text("O que você quer ouvir?") },
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { submit(query) }),
            modifier = Modifier.fillMaxWidth(),
        )
        Row(Modifier.padding(vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SearchFilter.entries.forEach { f ->
                Box(Modifier.clip(RoundedCornerShape(16.dp)).background(if (f == filter) Color.White else SpotifyCardBg)
                    .clickable { if (results != null) submit(query, f) else filter = f }) {
                    SpotifySearchTabLabel(f == filter, f.label)
                }
            }
        }
        LazyColumn(Modifier.weight(1f)) {
            when (val r = results) {
                // An empty or blank field lists the history, each row with a remove button. Any
                // other text lists suggestions first and then typeahead rows.
                null -> if (query.isBlank()) {
                    SpotifySearchTabHistoryItems(history, { submit(it) }, { history.remove(it) })
                } else {
                    SpotifySearchTabSuggestionItems(suggestions.value) { submit(it) }
                    items(typeahead.value) { SearchResultRow(it, onPick) }
                }
                UiState.Loading -> item { Text("Buscando…", color = SpotifyMuted) }
                is UiState.Error -> item { Text("A busca falhou.", color = SpotifyMuted) }
                is UiState.Success -> {
                    // With no rows, only the message is added, because items over an empty list
                    // adds nothing.
                    if (r.data.isEmpty()) item { Text("Nada encontrado.", color = SpotifyMuted) }
                    items(r.data) { SearchResultRow(it, onPick) }
                }
            }
        }
    }
}

/**
 * A full-width row of title and subtitle; a click hands the row to onPick.
 */
@Composable
private fun SearchResultRow(row: SearchResult, onPick: (SearchResult) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onPick(row) }.padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(row.title, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(row.subtitle, color = SpotifyMuted, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The bar under the tabs: the current song (opens the now-playing view) and its main buttons. */
@Composable
private fun PlayerBar(song: Song, isPlaying: Boolean) {
    val controller = MusicPlaybackController
    Row(
        Modifier.fillMaxWidth().background(SpotifyCardBg).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Opening goes through the controller. SpotifyScreen reads the flag back through
        // music.nowPlayingOpen and swaps in NowPlaying.
        Column(Modifier.weight(1f).clickable { controller.setNowPlayingOpen(true) }) {
            Text(song.title, color = Color.White, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(song.artist, color = SpotifyMuted, fontSize = 12.sp, maxLines = 1)
        }
        SpotifyFocusableIconButton(Icons.Default.SkipPrevious, "Anterior", previousTrackAction(controller))
        // The icon and its description both follow isPlaying.
        SpotifyFocusableIconButton(if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow, if (isPlaying) "Pausar" else "Tocar", togglePlayPauseAction(controller))
        SpotifyFocusableIconButton(Icons.Default.SkipNext, "Próxima", nextTrackAction(controller))
    }
}

/** The current song with every player action, and the queue below it. */
@Composable
private fun NowPlaying(music: MusicPlayerUiState) {
    val controller = MusicPlaybackController
    // Returns with nothing drawn when no song is current; SpotifyScreen already checks this before
    // calling.
    val song = music.currentSong ?: return
    BackHandler { controller.setNowPlayingOpen(false) }
    // Leaving the section closes the view too, so the shell's bar does not stay hidden.
    DisposableEffect(Unit) { onDispose { controller.setNowPlayingOpen(false) } }
    val seekTo = seekToAction(controller)
    val seekBy = seekByAction(controller)
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Fechar", color = SpotifyMuted, modifier = Modifier.clickable { controller.setNowPlayingOpen(false) }.padding(4.dp))
        Text(song.title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        Text(song.artist, color = SpotifyMuted, fontSize = 16.sp)
        // The duration is raised to at least 1 so the range never collapses. With an unknown
        // duration of 0, the range is 0..1 and a position of 5000 is shown as 1. Each drag change
        // seeks immediately.
        Slider(
            value = music.positionMs.toFloat().coerceIn(0f, music.durationMs.coerceAtLeast(1).toFloat()),
            onValueChange = { seekTo(it.toLong()) },
            valueRange = 0f..music.durationMs.coerceAtLeast(1).toFloat(),
            colors = SliderDefaults.colors(thumbColor = SpotifyGreen, activeTrackColor = SpotifyGreen),
        )
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SpotifyFocusableIconButton(if (music.shuffle) Icons.Default.ShuffleOn else Icons.Default.Shuffle, "Aleatório", toggleShuffleAction(controller))
            // Steps are in milliseconds: minus 10_000 here and plus 10_000 on the forward button.
            SpotifyFocusableIconButton(Icons.Default.Replay10, "Voltar 10 segundos") { seekBy(-10_000) }
            SpotifyFocusableIconButton(Icons.Default.SkipPrevious, "Anterior", previousTrackAction(controller))
            SpotifyFocusableIconButton(if (music.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow, if (music.isPlaying) "Pausar" else "Tocar", togglePlayPauseAction(controller))
            SpotifyFocusableIconButton(Icons.Default.SkipNext, "Próxima", nextTrackAction(controller))
            SpotifyFocusableIconButton(Icons.Default.Forward10, "Avançar 10 segundos") { seekBy(10_000) }
            // REPEAT_MODE_ONE and REPEAT_MODE_ALL get their "on" icons, and every other mode shows
            // the plain repeat icon.
            SpotifyFocusableIconButton(
                when (music.repeatMode) {
                    Player.REPEAT_MODE_ONE -> Icons.Default.RepeatOneOn
                    Player.REPEAT_MODE_ALL -> Icons.Default.RepeatOn
                    else -> Icons.Default.Repeat
                },
                "Repetir",
                cycleRepeatModeAction(controller),
            )
        }
        Text("Fila", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        val playIndex = playQueueIndexAction(controller)
        val remove = removeFromQueueAction(controller)
        LazyColumn(Modifier.weight(1f)) {
            // Tapping a row plays that index, and the row at music.currentIndex is marked as
            // current.
            itemsIndexed(music.queue) { index, queuedSong ->
                Box(Modifier.clickable { playIndex(index) }) { QueueItem(index, queuedSong, index == music.currentIndex, remove) }
            }
        }
    }
}
