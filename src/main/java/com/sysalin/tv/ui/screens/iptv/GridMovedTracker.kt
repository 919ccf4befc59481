/*
 * Records when the item grid last moved. Each change of the first visible index or its scroll
 * offset stamps the shared value with uptime milliseconds, and collecting keeps the call running
 * until its coroutine is cancelled.
 */
package com.sysalin.tv.ui.screens.iptv

import android.os.SystemClock
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope

class GridMovedTracker(
    private val itemScroll: LazyGridState,
    private val gridMovedAt: AtomicLong,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow {
            itemScroll.firstVisibleItemIndex to itemScroll.firstVisibleItemScrollOffset
        }.collect {
            gridMovedAt.set(SystemClock.uptimeMillis())
        }
    }
}
