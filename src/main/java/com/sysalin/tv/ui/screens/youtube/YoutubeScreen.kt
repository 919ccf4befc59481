/*
 * Builds the TV screens for browsing YouTube videos and for linking a YouTube account, using
 * Jetpack Compose. The main screen loads a recommended feed and several topic shelves concurrently
 * into one shared map keyed by shelf title, then renders each non-empty shelf as a horizontal row.
 * When a query is submitted, it switches to a search grid. Picking any card starts the player
 * activity with a window of the surrounding list as a queue. The account dialog runs a device-code
 * pairing flow as a small state machine and re-reads the sign-in status when it closes.
 */
package com.sysalin.tv.ui.screens.youtube

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.vellenix.plus.YoutubeAccount
import com.vellenix.plus.YoutubeInnerTube
import com.vellenix.plus.YoutubePlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * Each shelf is built from a display title, a search text and a third value that several entries
 * share. The titles also serve as the keys that YoutubeScreen uses to read shelves and to order
 * the home rows, so each title must be unique.
 */
private val youtubeShelves = listOf(
    YoutubeShelf("Em alta", "em alta hoje", "EgQIAxAB"),
    YoutubeShelf("Mais assistidos", "v\u00eddeos populares", "CAMSBAgEEAE%3D"),
    YoutubeShelf("M\u00fasica", "m\u00fasica", "EgQIAxAB"),
    YoutubeShelf("Jogos", "gameplay", "EgQIAxAB"),
    YoutubeShelf("Esportes", "esportes", "EgQIAxAB"),
    YoutubeShelf("Not\u00edcias", "not\u00edcias", "EgQIAhAB"),
    YoutubeShelf("Trailers", "trailer oficial", "EgQIAxAB"),
)

@Composable
fun YoutubeAccountDialog(onDismiss: () -> Unit) {
    // The dialog's whole flow is driven by linkState. Loading requests a code, Pairing shows it,
    // Connected shows the account and Failed offers a retry; every button that restarts the flow
    // sets Loading and bumps requestKey together.
    val context = LocalContext.current
    // Bumped to restart the device-code flow
    var requestKey by remember { mutableIntStateOf(0) }
    // The initial state decides whether the effect below does anything on first open: an account
    // that is already signed in shows Connected without requesting a code, while any other case
    // starts in Loading and so requests a code at once.
    var linkState by remember {
        mutableStateOf<YoutubeLinkState>(
            if (YoutubeAccount.isSignedIn(context)) YoutubeLinkState.Connected(YoutubeAccount.accountName(context))
            else YoutubeLinkState.Loading
        )
    }
    // Keyed on requestKey, so each bump disposes the previous run and starts a fresh one. The
    // local disposed flag belongs to one run only, which lets late callbacks from an abandoned
    // code tell that they are stale.
    DisposableEffect(requestKey) {
        var disposed = false
        // Only Loading triggers a request, so rerunning the effect while Connected or Failed does
        // nothing. That is why each restart button sets Loading before incrementing requestKey.
        if (linkState is YoutubeLinkState.Loading) {
            YoutubeAccount.requestDeviceCode(context) { code ->
                if (disposed) return@requestDeviceCode
                // A null code means no pairing code was obtained, and the dialog moves straight to
                // Failed with a connection hint.
                if (code == null) {
                    linkState = YoutubeLinkState.Failed("N\u00e3o foi poss\u00edvel gerar o c\u00f3digo. Verifique a conex\u00e3o.")
                    return@requestDeviceCode
                }
                // The code is published immediately with no QR, so the URL and user code are
                // readable while the image is still being rendered.
                linkState = YoutubeLinkState.Pairing(code, null)
                // Render the QR off the main thread, then publish it if this code is still shown
                Thread {
                    // A null bitmap leaves the placeholder text in place, since nothing is posted
                    // in that case.
                    val qr = YoutubeAccount.qrBitmap(code.qrUrl, 360)?.asImageBitmap()
                    if (!disposed && qr != null) {
                        // The result is posted back to the main looper, so the disposal check and
                        // the state write both happen on the main thread, like every other write
                        // to linkState.
                        Handler(Looper.getMainLooper()).post {
                            if (!disposed) {
                                // If the user asked for a new code in the meantime, the state no
                                // longer holds this code (compared with ==), so an old QR never
                                // replaces a newer one.
                                if ((linkState as? YoutubeLinkState.Pairing)?.code == code) {
                                    linkState = YoutubeLinkState.Pairing(code, qr)
                                }
                            }
                        }
                    }
                }.start()
                // pollToken is handed a lambda that reports disposal, and its completion callback
                // ignores results from a disposed run. Success re-reads the account name; any
                // other outcome is shown as an expired code.
                YoutubeAccount.pollToken(context, code, { disposed }) { success ->
                    if (disposed) return@pollToken
                    linkState = if (success) YoutubeLinkState.Connected(YoutubeAccount.accountName(context))
                    else YoutubeLinkState.Failed("O c\u00f3digo expirou. Gere um novo para continuar.")
                }
            }
        }
        // This runs when requestKey changes or the dialog leaves composition, and from then on it
        // silences every callback of this run.
        onDispose { disposed = true }
    }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color(0xCC000000)), contentAlignment = Alignment.Center) {
            Column(
                Modifier.width(620.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color(0xFF17181C))
                    .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(24.dp))
                    .padding(horizontal = 36.dp, vertical = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier.size(34.dp, 24.dp).background(Color(0xFFFF0033), RoundedCornerShape(7.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("\u25b6", color = Color.White, fontSize = 12.sp)
                    }
                    Text("Conta do YouTube", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.height(20.dp))
                // Every state branch attaches this one requester to exactly one button, so the
                // LaunchedEffect at the end always has a target for the current state.
                val focusRequester = remember { FocusRequester() }
                when (val state = linkState) {
                    YoutubeLinkState.Loading -> {
                        YoutubeMessage("Gerando c\u00f3digo de pareamento\u2026")
                        YoutubeAction("Cancelar", Modifier.focusRequester(focusRequester), onDismiss)
                    }
                    is YoutubeLinkState.Pairing -> {
                        Row(horizontalArrangement = Arrangement.spacedBy(28.dp), verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                Modifier.size(200.dp).clip(RoundedCornerShape(22.dp)).background(Color.White).padding(12.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                val qr = state.qr
                                if (qr != null) {
                                    Image(qr, "QR code para conectar", Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)))
                                } else {
                                    Text("Gerando QR\u2026", color = Color(0xFF555555), fontSize = 13.sp)
                                }
                            }
                            Column(Modifier.weight(1f)) {
                                Text("1. Aponte a c\u00e2mera do celular para o QR", color = Color(0xFFD5D7DC), fontSize = 14.sp)
                                Spacer(Modifier.height(6.dp))
                                Text("2. Ou acesse " + state.code.verificationUrl.removePrefix("https://"), color = Color(0xFFD5D7DC), fontSize = 14.sp)
                                Spacer(Modifier.height(6.dp))
                                Text("3. Digite o c\u00f3digo:", color = Color(0xFFD5D7DC), fontSize = 14.sp)
                                Spacer(Modifier.height(12.dp))
                                Text(
                                    state.code.userCode,
                                    Modifier.background(Color(0xFF26282E), RoundedCornerShape(12.dp)).padding(horizontal = 18.dp, vertical = 10.dp),
                                    color = Color.White,
                                    fontSize = 30.sp,
                                    fontWeight = FontWeight.Black,
                                    letterSpacing = 3.sp,
                                )
                                Spacer(Modifier.height(14.dp))
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Box(Modifier.size(8.dp).background(Color(0xFFFFB020), CircleShape))
                                    Spacer(Modifier.width(8.dp))
                                    Text("Aguardando conex\u00e3o\u2026", color = Color(0xFFAAAEB6), fontSize = 13.sp)
                                }
                            }
                        }
                        Spacer(Modifier.height(22.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // This button carries no focus requester, so focus lands on Fechar
                            // when the Pairing state appears.
                            YoutubeAction("Novo c\u00f3digo") {
                                linkState = YoutubeLinkState.Loading
                                requestKey += 1
                            }
                            YoutubeAction("Fechar", Modifier.focusRequester(focusRequester), onDismiss)
                        }
                    }
                    is YoutubeLinkState.Connected -> {
                        Box(
                            Modifier.size(64.dp).background(Color(0xFF1DB954), CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text("\u2713", color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold)
                        }
                        Spacer(Modifier.height(14.dp))
                        Text("Conectado", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                        if (state.name.isNotBlank()) {
                            Text(state.name, color = Color(0xFFB7B9C0), fontSize = 15.sp, textAlign = TextAlign.Center)
                        }
                        Spacer(Modifier.height(22.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            YoutubeAction("Concluir", Modifier.focusRequester(focusRequester), onDismiss)
                            YoutubeAction("Desconectar") {
                                // Signing out and then entering Loading immediately starts a fresh
                                // pairing code, so the dialog never sits in an empty state.
                                YoutubeAccount.signOut(context)
                                linkState = YoutubeLinkState.Loading
                                requestKey += 1
                            }
                        }
                    }
                    is YoutubeLinkState.Failed -> {
                        YoutubeMessage(state.message)
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Only the retry button gets the requester, so the D-pad starts on
                            // retry rather than on close after a failure.
                            YoutubeAction("Tentar novamente", Modifier.focusRequester(focusRequester)) {
                                linkState = YoutubeLinkState.Loading
                                requestKey += 1
                            }
                            YoutubeAction("Fechar", onClick = onDismiss)
                        }
                    }
                }
                // Keyed on the state's class, not on the state itself. Replacing Pairing(code,
                // null) with Pairing(code, qr) therefore does not steal focus again, while a
                // change between kinds of state does. runCatching absorbs the exception thrown
                // when the requester is not attached yet.
                LaunchedEffect(linkState::class) {
                    runCatching { focusRequester.requestFocus() }
                }
            }
        }
    }
}

/**
 * A pill-shaped button whose colors invert while it has focus (white background with black text),
 * which is the only focus cue on TV.
 */
@Composable
private fun YoutubeAction(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) Color.White else Color(0xFF303238), CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 9.dp)
    ) {
        Text(text, color = if (focused) Color.Black else Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
private fun YoutubeMessage(text: String) {
    Text(text, Modifier.padding(vertical = 20.dp), color = Color(0xFFB7B9C0), fontSize = 15.sp)
}

@Composable
fun YoutubeScreen() {
    // Phones get a separate layout and none of the state below is created, so this branch must
    // stay ahead of every remember call.
    if (LocalIsPhone.current) {
        YoutubeMobileScreen()
        return
    }
    val context = LocalContext.current
    var query by remember { mutableStateOf("") }
    // The query that was actually submitted is kept in its own state object, separate from the
    // text being typed. The object itself is handed to searchVideos, while the delegate
    // currentQuery keys the search effect.
    val currentQueryState = remember { mutableStateOf("") }
    var currentQuery by currentQueryState
    // A snapshot map, so adding a shelf while the loads are still in progress recomposes the home
    // list and shows that row as soon as it arrives.
    val shelves = remember { SnapshotStateMap<String, List<YoutubeInnerTube.YtVideo>>() }
    var homeLoading by remember { mutableStateOf(true) }
    var searchLoading by remember { mutableStateOf(false) }
    var searchResults by remember { mutableStateOf<List<YoutubeInnerTube.YtVideo>>(emptyList()) }
    var showAccount by remember { mutableStateOf(false) }
    // Both account values are read once here and refreshed only when the account dialog is
    // dismissed.
    var accountName by remember { mutableStateOf(YoutubeAccount.accountName(context)) }
    var signedIn by remember { mutableStateOf(YoutubeAccount.isSignedIn(context)) }

    // Loads the recommended feed (null shelf) and every shelf, at most three at a time
    LaunchedEffect(Unit) {
        val semaphore = Semaphore(3)
        (listOf<YoutubeShelf?>(null) + youtubeShelves).map { shelf ->
            async { loadShelf(shelves, shelf, semaphore, context) }
        }.awaitAll()
        // Cleared only after every load has finished, which separates "still loading" from
        // "nothing loaded" in the messages below.
        homeLoading = false
    }

    // Reruns whenever the submitted query changes. A blank query clears the old results, so
    // returning home leaves no stale grid behind.
    LaunchedEffect(currentQuery) {
        if (currentQuery.isBlank()) {
            searchResults = emptyList()
            return@LaunchedEffect
        }
        searchLoading = true
        // The search runs on the IO dispatcher, and the results replace the list only when it
        // completes. searchLoading brackets the call to drive the "Buscando" message.
        searchResults = withContext(Dispatchers.IO) { searchVideos(context, currentQueryState) }
        searchLoading = false
    }

    // Opens the player with a queue of up to 60 videos around the chosen one
    val openVideo: (List<YoutubeInnerTube.YtVideo>, Int) -> Unit = remember(context) {
        { videos, index ->
            val video = videos[index]
            // Centers the queue on the chosen video when it can. For index 45 in a list of 100,
            // start is 15, the queue holds items 15 to 74 and the queue index is 30; for index 10,
            // start is 0 and the queue index stays 10.
            val start = (index - 30).coerceAtLeast(0)
            // Near the end of a list the queue is shorter. For 40 videos and index 35, start is 5
            // and the queue holds the 35 items from 5 to 39.
            val queue = videos.drop(start).take(60)
            val intent = Intent(context, YoutubePlayerActivity::class.java)
            intent.putExtra("youtube_video_id", video.videoId)
            intent.putExtra("youtube_title", video.title)
            intent.putExtra("youtube_channel", video.channel)
            intent.putExtra("youtube_thumb", video.thumbUrl)
            intent.putExtra("youtube_queue_index", index - start)
            // The queue is passed as four parallel lists built from the same slice, so position i
            // in each list describes the same video.
            intent.putStringArrayListExtra("youtube_queue_ids", ArrayList(queue.map { it.videoId }))
            intent.putStringArrayListExtra("youtube_queue_titles", ArrayList(queue.map { it.title }))
            intent.putStringArrayListExtra("youtube_queue_channels", ArrayList(queue.map { it.channel }))
            intent.putStringArrayListExtra("youtube_queue_thumbs", ArrayList(queue.map { it.thumbUrl }))
            context.startActivity(intent)
        }
    }

    Column(
        Modifier.fillMaxSize()
            .background(Color(0xFF101114))
            .padding(start = 32.dp, top = 15.dp, end = 28.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("\u25b6", color = Color(0xFFFF3B3B), fontSize = 22.sp)
            Text("YouTube", color = Color.White, fontSize = 23.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            var searchFocused by remember { mutableStateOf(false) }
            var searchEditing by remember { mutableStateOf(false) }
            val keyboard = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current
            LaunchedEffect(searchEditing) {
                if (searchEditing) keyboard?.show()
            }
            // The phone case returned earlier, so this comes down to !searchEditing. The field
            // cannot be typed into until the user presses select, which means that D-pad focus
            // merely passing over it does not start text entry.
            val readOnly = if (!searchEditing) !LocalIsPhone.current else false
            BasicTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.width(260.dp)
                    .onFocusChanged {
                        searchFocused = it.isFocused
                        // Losing focus always ends editing, so the next time focus arrives the
                        // field is read-only again.
                        if (!it.isFocused) searchEditing = false
                    }
                    // Select starts editing; left/right keep moving focus while not editing
                    .onPreviewKeyEvent { event ->
                        val isSelect = event.key == Key.DirectionCenter || event.key == Key.Enter || event.key == Key.NumPadEnter
                        val direction = when (event.key) {
                            Key.DirectionRight -> FocusDirection.Right
                            Key.DirectionLeft -> FocusDirection.Left
                            else -> null
                        }
                        // Select is consumed on both key down and key up, but editing turns on
                        // only at key up, so the same press does not also reach the field as
                        // input.
                        if (isSelect && !searchEditing) {
                            if (event.type == KeyEventType.KeyUp) searchEditing = true
                            true
                        } else if (direction != null && !searchEditing) {
                            // While the field is not being edited, left and right are consumed and
                            // move focus on key down, so the D-pad can leave the field sideways
                            // instead of moving the text cursor. While editing, every key returns
                            // false and the text field handles it normally.
                            if (event.type == KeyEventType.KeyDown) focusManager.moveFocus(direction)
                            true
                        } else {
                            false
                        }
                    }
                    .background(Color(0xFF292B30), CircleShape)
                    .border(2.dp, if (searchFocused) Color.White else Color.Transparent, CircleShape)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                readOnly = readOnly,
                textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { currentQuery = query.trim() }),
                singleLine = true,
                decorationBox = { inner ->
                    Box {
                        if (query.isEmpty()) {
                            Text("Buscar v\u00eddeos", color = Color(0xFFAAAEB6), fontSize = 15.sp)
                        }
                        inner()
                    }
                },
            )
            YoutubeAction("Buscar") { currentQuery = query.trim() }
            // Shown only while a search is active. It clears both the submitted query and the
            // typed text, which brings back the shelves.
            if (currentQuery.isNotEmpty()) {
                YoutubeAction("In\u00edcio") {
                    currentQuery = ""
                    query = ""
                }
            }
            // A signed-in account with a blank name falls back to a generic label instead of an
            // empty button.
            val accountLabel = if (signedIn) accountName.ifBlank { "Conta conectada" } else "Conectar conta"
            YoutubeAction(accountLabel) { showAccount = true }
        }
        Spacer(Modifier.height(14.dp))
        if (currentQuery.isNotBlank()) {
            Text("Resultados para $currentQuery", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            if (searchLoading) {
                YoutubeMessage("Buscando v\u00eddeos\u2026")
            } else if (searchResults.isEmpty()) {
                YoutubeMessage("Nenhum v\u00eddeo encontrado. Tente outra busca.")
            }
            LazyVerticalGrid(
                GridCells.Fixed(4),
                Modifier.fillMaxSize().padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The list is captured once, so each card's click indexes into the same list the
                // grid was built from, even if searchResults is replaced later.
                val results = searchResults
                itemsIndexed(results) { index, video ->
                    YoutubeVideoCard(video, onClick = { openVideo(results, index) })
                }
            }
        } else {
            // The order of home rows is fixed by this list, with the recommended feed first, no
            // matter which shelf finishes loading first.
            val titles = listOf("Recomendados") + youtubeShelves.map { it.title }
            // The spinner text shows only until the first shelf arrives; the failure text shows
            // only when every load has finished and none produced videos.
            if (homeLoading && shelves.isEmpty()) {
                YoutubeMessage("Carregando v\u00eddeos\u2026")
            } else if (!homeLoading && shelves.isEmpty()) {
                YoutubeMessage("N\u00e3o foi poss\u00edvel carregar os v\u00eddeos. Confira sua conex\u00e3o ou fa\u00e7a uma busca.")
            }
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // Empty or missing shelves are skipped. Keying the items by title keeps each row's
                // identity and scroll position stable as other shelves appear above or below it.
                val visible = titles.filter { !shelves[it].isNullOrEmpty() }
                items(visible, key = { it }) { title ->
                    val videos = shelves[title].orEmpty()
                    Column {
                        Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(10.dp))
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                            itemsIndexed(videos) { index, video ->
                                YoutubeVideoCard(video, Modifier.width(260.dp)) { openVideo(videos, index) }
                            }
                        }
                    }
                }
            }
        }
    }
    if (showAccount) {
        // Dismissing re-reads the sign-in status and name, because the dialog may have connected
        // or disconnected the account while it was open.
        YoutubeAccountDialog(onDismiss = {
            showAccount = false
            signedIn = YoutubeAccount.isSignedIn(context)
            accountName = YoutubeAccount.accountName(context)
        })
    }
}

/**
 * A focusable video card that the home rows and the search grid both use. Focus draws a white
 * rounded border, and the card's width comes from the caller's modifier.
 */
@Composable
internal fun YoutubeVideoCard(video: YoutubeInnerTube.YtVideo, modifier: Modifier = Modifier, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Column(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .border(
                if (focused) 2.dp else 0.dp,
                if (focused) Color.White else Color.Transparent,
                RoundedCornerShape(10.dp),
            )
            .clickable(onClick = onClick)
            .padding(4.dp)
    ) {
        Box {
            AsyncImage(
                model = video.thumbUrl,
                contentDescription = video.title,
                modifier = Modifier.fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(7.dp))
                    .background(Color(0xFF282A2F)),
                contentScale = ContentScale.Crop,
            )
            // A live video shows a red "AO VIVO" badge in place of a duration. A non-live video
            // with a blank duration shows no badge at all.
            val badge = if (video.isLive) "AO VIVO" else video.durationText
            if (badge.isNotBlank()) {
                Text(
                    badge,
                    Modifier.align(Alignment.BottomEnd)
                        .padding(6.dp)
                        .background(Color(if (video.isLive) 0xFFE63232 else 0xDD101114), RoundedCornerShape(4.dp))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Spacer(Modifier.height(7.dp))
        Text(
            video.title,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 18.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Text(video.channel, color = Color(0xFFB0B2B8), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Only non-blank parts are joined with a middle dot. A view count with an empty publish
        // date gives just the view count, and two blanks hide the line.
        val meta = listOf(video.viewCountText, video.publishedText).filter { it.isNotBlank() }.joinToString(" \u00b7 ")
        if (meta.isNotBlank()) {
            Text(meta, color = Color(0xFF858890), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
