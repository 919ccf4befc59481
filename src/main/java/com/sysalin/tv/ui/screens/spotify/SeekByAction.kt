/*
 * Passes a Long offset to the controller's relative seek as a callback.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.playback.MusicPlaybackController

internal fun seekByAction(controller: MusicPlaybackController): (Long) -> Unit = { controller.seekBy(it) }
