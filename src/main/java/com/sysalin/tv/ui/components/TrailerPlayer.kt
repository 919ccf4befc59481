/*
 * Builds one ExoPlayer for each pair of video and audio URLs and keeps it across recompositions.
 * It releases that player when the pair changes or the composable leaves, and shows it in a
 * PlayerView with no controller. The play flag, volume and resize mode are applied again on every
 * recomposition.
 */
package com.sysalin.tv.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

/**
 * Plays a trailer without controls; a separate [audioUrl] plays beside the video. Given [onEnded]
 * it plays once and reports its end, else on a loop. [cropToFill] fills the frame, cutting the edges.
 */
@Composable
fun TrailerPlayer(
    videoUrl: String?,
    audioUrl: String?,
    playWhenReady: Boolean,
    modifier: Modifier = Modifier,
    onEnded: (() -> Unit)? = null,
    isMuted: Boolean = false,
    cropToFill: Boolean = false,
) {
    // When there is no video URL, nothing is drawn and no player is built.
    val url = videoUrl ?: return
    val context = LocalContext.current
    val player = remember(url, audioUrl) {
        ExoPlayer.Builder(context).build().apply {
            val sources = DefaultMediaSourceFactory(context)
            val video = sources.createMediaSource(MediaItem.fromUri(url))
            // A separate audio stream is merged with the video, so picture and sound play on one
            // timeline.
            setMediaSource(if (audioUrl == null) video else MergingMediaSource(video, sources.createMediaSource(MediaItem.fromUri(audioUrl))))
            // The repeat mode is fixed when the player is built, so adding or dropping onEnded
            // later changes nothing until the URLs change.
            repeatMode = if (onEnded == null) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            prepare()
        }
    }
    // The listener reads the latest onEnded through this state, so a new lambda is called without
    // rebuilding the player.
    val ended by rememberUpdatedState(onEnded)
    DisposableEffect(player) {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) ended?.invoke()
            }
        })
        onDispose { player.release() }
    }
    player.playWhenReady = playWhenReady
    player.volume = if (isMuted) 0f else 1f
    AndroidView(
        factory = { PlayerView(it).apply { useController = false } },
        update = {
            it.player = player
            it.resizeMode = if (cropToFill) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
        },
        modifier = modifier,
    )
}
