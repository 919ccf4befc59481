/*
 * Turns the controller's repeat-mode cycling into a parameterless UI callback.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.playback.MusicPlaybackController

internal fun cycleRepeatModeAction(controller: MusicPlaybackController): () -> Unit = { controller.cycleRepeatMode() }
