/*
 * Suspends until the grid has been idle long enough, then flips gridSettled to true; it never sets
 * the flag back to false, and gridMovedAt is compared against SystemClock.uptimeMillis.
 */
package com.sysalin.tv.ui.screens.iptv

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class GridSettledWatcher(
    private val gridMovedAt: AtomicLong,
    private val gridSettled: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        awaitSettled(coroutineScope)
    }

    suspend fun awaitSettled(coroutineScope: CoroutineScope) {
        // Marks the grid settled once it has not moved for 150 ms.
        while (true) {
            val idleFor = SystemClock.uptimeMillis() - gridMovedAt.get()
            if (idleFor >= 150L) break
            // Sleeps only the remaining gap, e.g. last move 100 ms ago gives a 50 ms delay, then
            // rechecks because a move during the wait advances the timestamp.
            delay(150L - idleFor)
        }
        gridSettled.value = true
    }
}
