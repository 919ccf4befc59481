/*
 * Plays a live IPTV channel full-screen using two ExoPlayer slots stacked on top of each other,
 * with only one slot visible and audible at a time. Every channel choice is written as a new tune
 * value. The tune effect resolves it to a concrete variant and prepares the active slot. In
 * automatic quality mode, a second effect preloads the next quality rung in the idle slot and
 * swaps slots once that slot renders a frame. The category's channels are loaded once and grouped
 * into variants, while EPG data and the server clock are polled per channel. Remote keys, phone
 * touch controls and back presses drive zapping, the channel list panel and the quality panel. On
 * phones, a player handed in for the same channel is adopted on entry, and the playing one is
 * handed over on exit instead of being released.
 */
package com.sysalin.tv.ui.screens.iptv

import android.view.Gravity
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.sysalin.tv.core.iptv.IptvContinueSync
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.IptvLiveSettings
import com.sysalin.tv.core.iptv.IptvProgramme
import com.sysalin.tv.core.iptv.LiveChannelGroup
import com.sysalin.tv.core.iptv.LivePlayerHandoff
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.core.iptv.LowEndBoost
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.core.iptv.channelQuality
import com.sysalin.tv.core.iptv.channelVariantLabel
import com.sysalin.tv.core.iptv.currentProgramme
import com.sysalin.tv.core.iptv.groupLiveChannels
import com.sysalin.tv.core.iptv.nextProgramme
import com.sysalin.tv.ui.screens.player.PhonePlayerTouchLayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Composable
fun IptvLivePlayerScreen(
    repository: XtreamRepository,
    initialChannelId: String,
    categoryId: String,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val isPhone = LocalIsPhone.current
    // The root box holds this requester and handles all D-pad keys. The other two requesters
    // target the first quality row and the current channel's row in the list panel.
    val focusRequester = remember { FocusRequester() }
    val qualityFocusRequester = remember { FocusRequester() }
    val listFocusRequester = remember { FocusRequester() }
    // No celular, reaproveita o ExoPlayer entregue pelo handoff para este canal.
    val handoff = remember { if (isPhone) LivePlayerHandoff.take { it == initialChannelId } else null }
    // True only while a handed-in player has not yet been claimed by the tune effect. The effect
    // clears it on its first real run, so adoption happens at most once.
    var adoptedPending by remember { mutableStateOf(handoff != null) }
    // Player entregue ao handoff na saída; não é liberado no dispose.
    val handedOff = remember { arrayOfNulls<ExoPlayer>(1) }
    // Dois slots: o slot 0 pode vir do handoff; os demais são criados com buffer curto.
    val players = remember {
        List(2) { slot ->
            if (slot == 0 && handoff != null) {
                handoff.player
            } else {
                ExoPlayer.Builder(context)
                    .setLoadControl(
                        DefaultLoadControl.Builder()
                            .setBufferDurationsMs(1_500, 12_000, 1_000, 1_500)
                            .setTargetBufferBytes(25_165_824)
                            .build()
                    )
                    .build()
            }
        }
    }
    // Always 0 or 1, so 1 - activeSlot is always the other (idle) slot.
    var activeSlot by remember { mutableIntStateOf(0) }
    // Per-slot view alpha. Slot 0 starts visible and slot 1 hidden, and a swap flips the two
    // values.
    val slotAlpha = remember { mutableStateListOf(1f, 0f) }
    val autoQuality by IptvLiveSettings.autoQuality.collectAsState()
    val groupVariants by IptvLiveSettings.groupVariants.collectAsState()
    val scope = rememberCoroutineScope()
    val player = players[activeSlot]
    // Set by onRenderedFirstFrame and cleared just before a slot is prepared. The upgrade effect
    // waits on these flags.
    val firstFrame = remember { mutableStateListOf(false, false) }
    // Per-slot display aspect ratio. It stays 16:9 until the slot reports a non-zero video size.
    val slotAspect = remember { mutableStateListOf(16f / 9f, 16f / 9f) }
    // The requested channel. Zaps, list picks and quality picks always assign a fresh LiveTune,
    // and the tune effect compares by identity, so re-selecting the same channel still retunes.
    var tune by remember(initialChannelId) {
        mutableStateOf(LiveTune(initialChannelId, IptvLiveSettings.autoQuality.value))
    }
    // The last tune object the tune effect handled. Re-runs caused only by channelsLoaded or
    // grouped changing are skipped while the tune stays the same instance.
    var tunedFor by remember { mutableStateOf<LiveTune?>(null) }
    var channels by remember(categoryId) { mutableStateOf<List<IptvItem>>(emptyList()) }
    // The variant actually playing. It can differ from tune.id after the tune effect resolves a
    // group, and after each automatic upgrade.
    var channelId by remember(initialChannelId) { mutableStateOf(initialChannelId) }
    var showInfo by remember { mutableStateOf(true) }
    var showList by remember { mutableStateOf(false) }
    var showQualities by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var loading by remember { mutableStateOf(true) }
    var programmes by remember { mutableStateOf<List<IptvProgramme>>(emptyList()) }
    // Reset to the local clock whenever the channel changes, until the server-time poll replaces
    // it.
    var epgNowSeconds by remember(channelId) { mutableLongStateOf(System.currentTimeMillis() / 1000) }
    val grouped = remember(channels, groupVariants) { groupLiveChannels(channels, groupVariants) }
    // -1 while channelId belongs to no group, for example before the channel list arrives.
    // currentGroup and current are then null.
    val currentIndex = grouped.indexOfFirst { g -> g.variants.any { it.id == channelId } }
    val currentGroup = grouped.getOrNull(currentIndex)
    val current = currentGroup?.variants?.firstOrNull { it.id == channelId }
    val nowProgramme = currentProgramme(programmes, epgNowSeconds)
    val nextProgramme = nextProgramme(programmes, epgNowSeconds)
    // Set to true even when loading fails. With an empty list, the tune effect finds no group and
    // plays tune.id directly.
    var channelsLoaded by remember(categoryId) { mutableStateOf(false) }

    // Builds the playback item from the repository URL. Only the part before '?' is checked, so a
    // path ending in .m3u8 followed by a query string is still marked as HLS.
    fun liveItem(id: String): MediaItem {
        val uri = repository.playbackUrl(id)
        return MediaItem.Builder().setUri(uri).apply {
            if (uri.substringBefore('?').endsWith(".m3u8", ignoreCase = true)) setMimeType(MimeTypes.APPLICATION_M3U8)
        }.build()
    }

    // Troca para o grupo vizinho (circular) com o modo de qualidade atual.
    fun zap(delta: Int) {
        if (grouped.isEmpty()) return
        // Wraps in both directions. With 5 groups, index 0 and delta -1 give (5+0-1)%5 = 4, and
        // index 4 and delta +1 give 10%5 = 0. An unknown current index counts as 0.
        val target = (grouped.size + currentIndex.coerceAtLeast(0) + delta) % grouped.size
        // Only the group's preferred id is set here. The tune effect then picks the real variant
        // according to the auto flag.
        tune = LiveTune(grouped[target].preferred.id, autoQuality)
        showList = false
        showQualities = false
        showInfo = true
    }

    // No celular, entrega o player ativo ao handoff antes de sair (se estiver tocando sem erro).
    fun leave() {
        val active = players[activeSlot]
        // Hands over only on phones, only once, and only when the active player is past IDLE with
        // no error and a non-blank channel id.
        if (isPhone && handedOff[0] == null && error == null && channelId.isNotBlank() && active.playbackState != Player.STATE_IDLE) {
            handedOff[0] = active
            // The other slot is stopped and cleared so it cannot keep playing or preloading.
            // onDispose later releases it, but not the handed-over player.
            players.forEach { if (it !== active) { it.stop(); it.clearMediaItems() } }
            LivePlayerHandoff.offer(active, channelId, categoryId, true)
        }
        onBack()
    }

    LaunchedEffect(categoryId) {
        try {
            channels = repository.items(IptvKind.LIVE, categoryId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error = e.message ?: "Lista de canais indisponível."
        } finally {
            channelsLoaded = true
        }
    }
    // The listeners below are created once, so they read the active slot through this holder
    // rather than a captured value that would go stale after a swap.
    val activeSlotState = rememberUpdatedState(activeSlot)
    DisposableEffect(players) {
        val listeners = players.mapIndexed { index, slotPlayer ->
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Events from the idle slot are ignored here and in onPlayerError, so a muted
                    // preload can neither clear the loading text nor show an error.
                    if (index != activeSlotState.value) return
                    if (playbackState == Player.STATE_READY) loading = false
                }

                override fun onRenderedFirstFrame() {
                    // Recorded for both slots, because the upgrade effect waits on the idle slot's
                    // flag before swapping.
                    firstFrame[index] = true
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    if (videoSize.width > 0 && videoSize.height > 0) {
                        // Applies the pixel aspect ratio. For example, 1440×1080 with a ratio of
                        // 4/3 gives 1440 × 1.333 / 1080 ≈ 1.78, so anamorphic video is shown wide.
                        slotAspect[index] = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
                    }
                }

                override fun onPlayerError(e: PlaybackException) {
                    if (index != activeSlotState.value) return
                    error = "Não foi possível abrir o canal."
                    loading = false
                    showInfo = true
                }
            }
            slotPlayer.addListener(listener)
            listener
        }
        onDispose {
            players.forEachIndexed { index, slotPlayer ->
                slotPlayer.removeListener(listeners[index])
                // Every slot is released when the screen leaves composition, except a player
                // stored in handedOff.
                if (slotPlayer !== handedOff[0]) slotPlayer.release()
            }
        }
    }
    // Registra o canal assistido no "continuar assistindo".
    LaunchedEffect(channelId, current?.id) {
        current?.let { IptvContinueSync.from(context).recordLive(it, categoryId) }
    }
    LaunchedEffect(tune, channelsLoaded, grouped) {
        // Waits for the channel list so variant resolution can see the groups, and handles each
        // tune object only once.
        if (!channelsLoaded || tunedFor === tune) return@LaunchedEffect
        tunedFor = tune
        // Player herdado do handoff já está no canal inicial: só adota o estado.
        if (adoptedPending && tune.id == initialChannelId) {
            adoptedPending = false
            channelId = tune.id
            error = null
            loading = players[activeSlot].playbackState != Player.STATE_READY
            // The size came before the listener was attached, so it is read from the player.
            players[activeSlot].videoSize.let { if (it.width > 0 && it.height > 0) slotAspect[activeSlot] = it.width * it.pixelWidthHeightRatio / it.height }
            showInfo = true
            return@LaunchedEffect
        }
        adoptedPending = false
        val group = grouped.firstOrNull { g -> g.variants.any { it.id == tune.id } }
        // Resolution order: an unknown channel or a pinned tune plays the id as given. Auto mode
        // starts at the lowest ladder rung, falling back to the id if the ladder is empty. Manual
        // mode uses liveManualStart.
        val target = when {
            group == null || tune.pinned -> tune.id
            tune.auto -> liveQualityLadder(group).firstOrNull()?.id ?: tune.id
            else -> liveManualStart(group).id
        }
        error = null
        loading = true
        showInfo = true
        // The idle slot is emptied and hidden before the active slot is retuned, which drops any
        // preload left from the previous channel.
        val idle = players[1 - activeSlot]
        idle.stop()
        idle.clearMediaItems()
        slotAlpha[activeSlot] = 1f
        slotAlpha[1 - activeSlot] = 0f
        try {
            val activePlayer = players[activeSlot]
            // Cleared so the upgrade effect waits for a frame from the new stream rather than
            // reacting to the old one.
            firstFrame[activeSlot] = false
            channelId = target
            // Volume is restored because this slot may have entered service as a muted preload.
            activePlayer.volume = 1f
            activePlayer.setMediaItem(liveItem(target))
            activePlayer.prepare()
            activePlayer.playWhenReady = true
        } catch (e: Exception) {
            // Any message mentioning http is replaced with the generic text, as is a null message.
            error = e.message?.takeUnless { it.contains("http", ignoreCase = true) } ?: "Não foi possível abrir o canal."
            loading = false
        }
    }
    // Modo automático: prepara o próximo degrau de qualidade no slot inativo e troca ao primeiro quadro.
    LaunchedEffect(channelId, tune, grouped, firstFrame[activeSlot], error) {
        // Runs only in automatic, unpinned mode with no error, and only after the active slot has
        // shown a frame. A change to any key cancels a pending preload.
        if (!tune.auto || tune.pinned || error != null || !firstFrame[activeSlot]) return@LaunchedEffect
        val group = grouped.firstOrNull { g -> g.variants.any { it.id == channelId } } ?: return@LaunchedEffect
        val ladder = liveQualityLadder(group)
        val position = ladder.indexOfFirst { it.id == channelId }
        // If the current variant is not on the ladder, or is already the top rung, nothing is
        // preloaded.
        if (position < 0) return@LaunchedEffect
        val next = ladder.getOrNull(position + 1) ?: return@LaunchedEffect
        val idleSlot = 1 - activeSlot
        val idle = players[idleSlot]
        // The handed-off player must not be reused as a preload target.
        if (idle === handedOff[0]) return@LaunchedEffect
        firstFrame[idleSlot] = false
        try {
            // The preload is muted here and stays invisible because its alpha is 0, so the viewer
            // keeps seeing the active slot until the swap.
            idle.volume = 0f
            idle.setMediaItem(liveItem(next.id))
            idle.prepare()
            idle.playWhenReady = true
        } catch (e: Exception) {
            return@LaunchedEffect
        }
        // Suspends until the idle slot renders its first frame.
        snapshotFlow { firstFrame[idleSlot] }.first { it }
        // The swap changes activeSlot and channelId, both keys of this effect. Running it in the
        // screen scope lets it finish even though the effect restarts. The restarted effect then
        // sees the new slot's frame flag already set and preloads the next rung. For example, with
        // a ladder of SD, HD, FHD: SD starts, HD preloads and takes over, then FHD does the same,
        // then the chain stops.
        scope.launch {
            val previous = players[activeSlot]
            idle.volume = 1f
            slotAlpha[idleSlot] = 1f
            slotAlpha[1 - idleSlot] = 0f
            activeSlot = idleSlot
            channelId = next.id
            loading = false
            // The old active slot is emptied and becomes the idle slot for the next preload or
            // tune.
            previous.stop()
            previous.clearMediaItems()
        }
    }
    // EPG curto do canal atual, renovado a cada minuto.
    LaunchedEffect(channelId) {
        // Cleared first so the previous channel's programmes never show for the new one. A failed
        // fetch keeps the last list, and the loop ends when a channelId change cancels the effect.
        programmes = emptyList()
        while (true) {
            runCatching { repository.shortEpg(channelId) }.onSuccess { programmes = it }
            delay(60_000L)
        }
    }
    // Relógio do EPG: hora do servidor, com o relógio local como reserva.
    LaunchedEffect(channelId) {
        while (true) {
            // Refreshed every 15 s. Any failure falls back to the local clock in epoch seconds.
            epgNowSeconds = runCatching { repository.nowSeconds() }.getOrDefault(System.currentTimeMillis() / 1000)
            delay(15_000L)
        }
    }
    // Esconde as informações após alguns segundos sem lista aberta e sem erro.
    LaunchedEffect(showInfo, showList, channelId, error) {
        // Any change to the four keys restarts the 6-second countdown. The panel stays up while
        // the list is open or an error is shown.
        if (showInfo && !showList && error == null) {
            delay(6_000L)
            showInfo = false
        }
    }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    LaunchedEffect(Unit) { LowEndBoost.freeUp(context, "canais ao vivo") }
    LaunchedEffect(showQualities) {
        // runCatching keeps a focus request on a requester whose node is not yet attached from
        // throwing out of the effect.
        runCatching {
            if (showQualities) qualityFocusRequester.requestFocus() else focusRequester.requestFocus()
        }
    }
    LaunchedEffect(showList) {
        if (showList) {
            runCatching { listFocusRequester.requestFocus() }
        } else if (!showQualities) {
            runCatching { focusRequester.requestFocus() }
        }
    }
    // The two handlers are enabled under opposite conditions. Back closes an open panel first, and
    // only with no panel open does it leave the screen.
    BackHandler(enabled = showList || showQualities) {
        showList = false
        showQualities = false
        showInfo = true
    }
    BackHandler(enabled = !showList && !showQualities) { leave() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(focusRequester)
            .focusable()
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || showList || showQualities) return@onKeyEvent false
                when (event.key) {
                    // Up and channel-up go to the previous group, down and channel-down to the
                    // next.
                    Key.DirectionUp, Key.ChannelUp -> { zap(-1); true }
                    Key.DirectionDown, Key.ChannelDown -> { zap(1); true }
                    Key.DirectionLeft -> { showList = true; showInfo = true; true }
                    Key.DirectionRight -> {
                        // The quality panel opens only in manual mode with more than one variant.
                        // Otherwise the key is left unhandled.
                        if (!autoQuality && (grouped.getOrNull(currentIndex)?.variants?.size ?: 0) > 1) {
                            showQualities = true
                            showInfo = true
                            true
                        } else {
                            false
                        }
                    }
                    Key.DirectionCenter, Key.Enter -> { showInfo = !showInfo; true }
                    else -> false
                }
            }
    ) {
        // Both slot views always exist, stacked, and alpha decides which one is seen. This lets a
        // preloaded slot become visible without rebuilding views.
        players.forEachIndexed { slot, slotPlayer ->
            AndroidView(
                factory = { ctx ->
                    AspectRatioFrameLayout(ctx).apply {
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                        keepScreenOn = true
                        isFocusable = false
                        isFocusableInTouchMode = false
                        // The native views refuse focus, so D-pad focus stays on the Compose root
                        // box.
                        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        val view = TextureView(ctx)
                        addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
                        // Each player is bound to its own TextureView once, when the view is
                        // created.
                        slotPlayer.setVideoTextureView(view)
                    }
                },
                modifier = Modifier.fillMaxSize().focusProperties { canFocus = false },
                update = { frame ->
                    frame.setAspectRatio(slotAspect[slot])
                    frame.alpha = slotAlpha[slot]
                },
            )
        }
        if (isPhone) {
            // A tap closes any open panel, or otherwise toggles the info overlay. A vertical swipe
            // passes its direction straight to zap.
            PhonePlayerTouchLayer(
                onTap = {
                    if (!showList && !showQualities) {
                        showInfo = !showInfo
                    } else {
                        showList = false
                        showQualities = false
                    }
                },
                onVerticalSwipe = { zap(it) },
            )
        }
        // The overlay stays on while loading or on error, even after the 6-second timer has hidden
        // the info.
        if (showInfo || showList || showQualities || error != null || loading) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color(0x66000000), Color.Transparent, Color(0xDD000000))))
            )
            Row(
                modifier = Modifier.align(Alignment.TopStart).padding(if (isPhone) 16.dp else 34.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isPhone) PhoneRoundButton("←", "Voltar") { leave() }
                Box(
                    Modifier
                        .background(Color(0xFFDB3030), RoundedCornerShape(6.dp))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    Text("AO VIVO", color = Color.White, style = MaterialTheme.typography.labelMedium)
                }
                // One-based position of the current group, for example 3 / 20. When the channel is
                // not found, it shows 1.
                Text("${if (currentIndex >= 0) currentIndex + 1 else 1} / ${grouped.size}", color = Color.White)
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = if (isPhone) 20.dp else 42.dp,
                        end = if (isPhone) 20.dp else 42.dp,
                        bottom = if (isPhone) 18.dp else 40.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    current?.image?.let { image ->
                        AsyncImage(
                            model = image,
                            contentDescription = null,
                            modifier = Modifier.size(if (isPhone) 44.dp else 64.dp),
                        )
                    }
                    Text(
                        text = currentGroup?.name ?: "TV ao vivo",
                        color = Color.White,
                        maxLines = 1,
                        style = if (isPhone) MaterialTheme.typography.titleLarge else MaterialTheme.typography.headlineLarge,
                    )
                    val hasVariants = (currentGroup?.variants?.size ?: 0) > 1
                    // The TV quality button appears only in manual mode with variants. In auto
                    // mode, the current variant label is shown as plain text instead.
                    if (!isPhone && hasVariants && !autoQuality) {
                        Button(onClick = {
                            showQualities = true
                            showList = false
                        }) {
                            Text("Qualidade · " + channelVariantLabel(current?.name ?: ""))
                        }
                    } else if (hasVariants && autoQuality) {
                        Text(
                            text = channelVariantLabel(current?.name ?: "") + " · automática",
                            color = Color.White.copy(alpha = 0.62f),
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
                nowProgramme?.let {
                    Text("Agora · " + it.title, color = Color.White, style = MaterialTheme.typography.titleMedium)
                }
                nextProgramme?.let {
                    Text("Depois · " + it.title, color = Color.White.copy(alpha = 0.72f))
                }
                when {
                    // The elvis fallback only satisfies the compiler, since error is a delegated
                    // var that cannot be smart-cast.
                    error != null -> Text(error ?: "", color = Color(0xFFFF9E9E))
                    loading -> Text("Sintonizando canal…", color = Color.White.copy(alpha = 0.8f))
                    isPhone -> Unit
                    else -> Text(
                        text = if (autoQuality) {
                            "↑ ↓  Trocar canal     ←  Lista     OK  Informações"
                        } else {
                            "↑ ↓  Trocar canal     ←  Lista     →  Qualidade     OK  Informações"
                        },
                        color = Color.White.copy(alpha = 0.7f),
                    )
                }
                if (isPhone) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PhoneRoundButton("‹", "Canal anterior") { zap(-1) }
                        PhoneRoundButton("›", "Próximo canal") { zap(1) }
                        PhonePillButton("Canais") {
                            showList = !showList
                            showQualities = false
                            showInfo = true
                        }
                        // Mirrors the TV rule for the quality control: manual mode and more than
                        // one variant.
                        if (!autoQuality && (currentGroup?.variants?.size ?: 0) > 1) {
                            PhonePillButton("Qualidade") {
                                showQualities = !showQualities
                                showList = false
                                showInfo = true
                            }
                        }
                        Text(
                            text = "Deslize ↑↓ para trocar",
                            color = Color.White.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
        if (showList) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(if (isPhone) 300.dp else 390.dp)
                    .fillMaxHeight()
                    .background(Color(0xEE111825))
                    .padding(24.dp)
            ) {
                Text("Canais da categoria", color = Color.White, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(18.dp))
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Groups are keyed by their preferred id. The current group's row, or the
                    // first row when no group matches, receives listFocusRequester so opening the
                    // list lands focus there.
                    itemsIndexed(grouped, key = { _, group -> group.preferred.id }) { index, group ->
                        val selected = group == currentGroup
                        Text(
                            text = group.name,
                            color = Color.White,
                            maxLines = 1,
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(
                                    if (selected || (currentGroup == null && index == 0)) {
                                        Modifier.focusRequester(listFocusRequester)
                                    } else {
                                        Modifier
                                    }
                                )
                                .background(if (selected) Color(0xFF374A70) else Color.Transparent, RoundedCornerShape(8.dp))
                                .clickable {
                                    // Selecting from the list tunes the group's preferred id with
                                    // the current auto flag. The tune effect resolves the variant.
                                    tune = LiveTune(group.preferred.id, autoQuality)
                                    showList = false
                                }
                                .padding(16.dp),
                        )
                    }
                }
            }
        }
        if (showQualities) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(270.dp)
                    .fillMaxHeight()
                    .background(Color(0xEE111825))
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text("Qualidade", color = Color.White, style = MaterialTheme.typography.titleLarge)
                // One row per variant of the current group. The first row takes focus when the
                // panel opens, and the playing variant is highlighted.
                currentGroup?.variants?.forEachIndexed { index, variant ->
                    val selected = variant.id == channelId
                    Text(
                        text = channelVariantLabel(variant.name),
                        color = Color.White,
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(if (index == 0) Modifier.focusRequester(qualityFocusRequester) else Modifier)
                            .background(if (selected) Color(0xFF374A70) else Color.Transparent, RoundedCornerShape(8.dp))
                            .clickable {
                                // A manual pick creates a tune with auto off and the third
                                // argument set, and the tune effect then plays this variant id.
                                tune = LiveTune(variant.id, false, true)
                                showQualities = false
                            }
                            .padding(16.dp),
                    )
                }
            }
        }
    }
}

/**
 * Rounded pill-shaped text button used for the phone's channel list and quality toggles.
 */
@Composable
private fun PhonePillButton(label: String, onClick: () -> Unit) {
    Box(
        Modifier
            .background(Color.White.copy(alpha = 0.16f), RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(label, color = Color.White, style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * Circular 44 dp button showing a single glyph, with the description set as its accessibility
 * content description.
 */
@Composable
private fun PhoneRoundButton(glyph: String, description: String, onClick: () -> Unit) {
    Box(
        Modifier
            .size(44.dp)
            .background(Color.Black.copy(alpha = 0.45f), CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = glyph,
            modifier = Modifier.semantics { contentDescription = description },
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

/**
 * True when the name mentions H265 or HEVC, checked case-insensitively. Both selectors below use
 * it to prefer other encodings within the same quality.
 */
private fun IptvItem.isH265(): Boolean =
    name.contains("H265", ignoreCase = true) || name.contains("HEVC", ignoreCase = true)

// Início no modo manual: HD, depois FHD, depois SD (evitando H.265), senão o preferido do grupo.
fun liveManualStart(group: LiveChannelGroup): IptvItem {
    // Within one quality label, prefers the first non-H.265 variant and falls back to the first
    // match of any encoding. Returns null when no variant carries that label.
    fun pick(quality: String): IptvItem? {
        val matches = group.variants.filter { channelQuality(it.name) == quality }
        return matches.firstOrNull { !it.isH265() } ?: matches.firstOrNull()
    }
    return pick("HD") ?: pick("FHD") ?: pick("SD") ?: group.preferred
}

// Uma variante por nível de qualidade, do menor para o maior; "Padrão" sai quando há SD.
fun liveQualityLadder(group: LiveChannelGroup): List<IptvItem> {
    // Keeps ranks 0 to 3 only, so unrecognised qualities (rank 4) are never on the ladder.
    // Grouping then produces a map sorted by rank from lowest to highest.
    val byRank = group.variants
        .filter { liveQualityRank(it.name) <= 3 }
        .groupBy { liveQualityRank(it.name) }
        .toSortedMap()
    // For example, ranks {0, 1, 2} become {0, 2}, giving SD then HD. Without SD, "Padrão" stays as
    // the lowest rung. Each rung takes the first non-H.265 variant, or otherwise the first one.
    val ranks = if (byRank.containsKey(0)) byRank.keys - 1 else byRank.keys
    return ranks.mapNotNull { rank ->
        byRank[rank]?.let { list -> list.firstOrNull { !it.isH265() } ?: list.first() }
    }
}

/**
 * Maps the label from channelQuality to an ordering: SD 0, Padrão 1, HD 2, FHD 3, and anything
 * else 4.
 */
fun liveQualityRank(name: String): Int = when (channelQuality(name)) {
    "SD" -> 0
    "Padrão" -> 1
    "HD" -> 2
    "FHD" -> 3
    else -> 4
}
