/*
 * Turns the controller's shuffle toggle into a parameterless UI callback.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.playback.MusicPlaybackController

internal fun toggleShuffleAction(controller: MusicPlaybackController): () -> Unit = { controller.toggleShuffle() }
