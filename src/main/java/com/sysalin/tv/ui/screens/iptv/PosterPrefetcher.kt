/*
 * Watches the grid's first visible index and visible item count through snapshotFlow. On each
 * change it enqueues Coil requests for the screenful of items just after the visible ones.
 * collectLatest cancels the block for an older position when the grid moves again, so only the
 * latest position keeps enqueuing. The Disposable list spans the whole collection.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import coil3.ImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import com.sysalin.tv.core.iptv.IptvItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive

// Prefetches posters following the visible part of the grid; pending requests are disposed when this stops.
internal class PosterPrefetcher(
    private val itemScroll: LazyGridState,
    private val cardPaddingPx: Int,
    private val visible: List<IptvItem>,
    private val imageLoader: ImageLoader,
    private val context: Context,
    private val posterHeightPx: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        prefetchFollowingScroll(coroutineScope)
    }

    suspend fun prefetchFollowingScroll(coroutineScope: CoroutineScope) {
        val disposables = mutableListOf<Disposable>()
        try {
            snapshotFlow {
                itemScroll.firstVisibleItemIndex to
                    itemScroll.layoutInfo.visibleItemsInfo.size
            }.collectLatest { (first, count) ->
                val start = minOf(visible.size, first + count)
                val end = minOf(visible.size, start + count)
                // Both width and height take the poster height minus padding on each side, floored
                // at 1 so that oversized padding still yields a valid size.
                val sizePx = (posterHeightPx - 2 * cardPaddingPx).coerceAtLeast(1)
                for (index in start until end) {
                    // Stops enqueuing once a newer scroll position has cancelled this block.
                    if (!currentCoroutineContext().isActive) return@collectLatest
                    val url = visible[index].image ?: continue
                    // Finished requests are dropped, so the list holds only those still pending.
                    disposables.removeAll { it.isDisposed }
                    disposables.add(
                        imageLoader.enqueue(
                            ImageRequest.Builder(context)
                                .data(url)
                                .size(sizePx)
                                .build(),
                        ),
                    )
                }
            }
        } finally {
            // Requests still pending from any scroll position are disposed only when collection
            // ends.
            disposables.forEach { it.dispose() }
        }
    }
}
