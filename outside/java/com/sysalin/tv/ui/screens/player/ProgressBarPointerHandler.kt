/*
 * Turns a horizontal drag on the progress bar into a seek. The drag start x plus each horizontal
 * delta is divided by the bar width and clamped to 0..1.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Tracks the horizontal drag position and seeks to its fraction of the bar width when the drag ends.
internal class ProgressBarPointerHandler(
    val seekToFraction: State<((Float) -> Unit)?>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        var dragX = 0f
        // Example: a drag starting at x 100 and moving 300 on a 1000 px bar seeks to 0.4. The
        // callback is read from State only at drag end and is skipped when null. Consuming each
        // change keeps parents from also handling the drag.
        detectHorizontalDragGestures(
            onDragStart = { offset -> dragX = offset.x },
            onDragEnd = {
                seekToFraction.value?.invoke((dragX / size.width).coerceIn(0.0f, 1.0f))
            },
            onHorizontalDrag = { change, dragAmount ->
                dragX += dragAmount
                change.consume()
            }
        )
    }
}
