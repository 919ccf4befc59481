/*
 * Turns the controller's previous-track step into a parameterless UI callback.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.playback.MusicPlaybackController

internal fun previousTrackAction(controller: MusicPlaybackController): () -> Unit = { controller.previous() }
