/*
 * Turns the controller's skip to the next track into a parameterless callback.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.playback.MusicPlaybackController

internal fun nextTrackAction(controller: MusicPlaybackController): () -> Unit = { controller.next() }
