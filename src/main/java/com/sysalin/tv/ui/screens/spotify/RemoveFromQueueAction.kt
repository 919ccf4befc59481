/*
 * Turns a queue index into a controller call that removes that entry.
 */
package com.sysalin.tv.ui.screens.spotify

import com.vellenix.plus.music.playback.MusicPlaybackController

internal fun removeFromQueueAction(controller: MusicPlaybackController): (Int) -> Unit = { controller.removeFromQueue(it) }
