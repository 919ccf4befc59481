/*
 * Turns touches over the player into two callbacks using two independent pointerInput handlers on
 * one full-size Box. One handler reports taps. The other sums a vertical drag and, only when the
 * drag ends, reports its direction.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * The phone player's touch surface over the video: a tap calls [onTap]; a vertical swipe calls
 * [onVerticalSwipe] with its direction, 1 downwards and -1 upwards.
 */
@Composable
fun PhonePlayerTouchLayer(onTap: () -> Unit, onVerticalSwipe: (Int) -> Unit) {
    // Both pointerInput blocks are keyed on Unit and are never restarted, so they reach the newest
    // callbacks through these states rather than the lambdas captured at first composition.
    val tap by rememberUpdatedState(onTap)
    val swipe by rememberUpdatedState(onVerticalSwipe)
    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = { tap() }) }
            .pointerInput(Unit) {
                // Net vertical travel of the current drag in pixels, positive downwards. At
                // density 2, drags of +30 and +40 px total 70 px, which is below 48.dp = 96 px, so
                // no swipe is reported.
                var dragged = 0f
                detectVerticalDragGestures(
                    onDragStart = { dragged = 0f },
                    onDragEnd = { if (abs(dragged) >= 48.dp.toPx()) swipe(if (dragged > 0) 1 else -1) },
                ) { _, dy -> dragged += dy }
            }
    )
}
