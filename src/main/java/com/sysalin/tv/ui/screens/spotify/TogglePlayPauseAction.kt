/*
 * Turns the controller's play/pause toggle into a parameterless UI callback.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.playback.MusicPlaybackController

internal fun togglePlayPauseAction(controller: MusicPlaybackController): () -> Unit = { controller.togglePlayPause() }
