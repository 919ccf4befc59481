/*
 * Passes a Long position to the controller's absolute seek as a callback.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.playback.MusicPlaybackController

internal fun seekToAction(controller: MusicPlaybackController): (Long) -> Unit = { controller.seekTo(it) }
