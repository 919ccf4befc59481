/*
 * Queues poster image loads for grid items just outside the visible window. Each call disposes the
 * previous batch held in the shared prefetching list, pauses, reads the grid layout, then enqueues
 * one sized request per nearby item that has a non-blank image.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import coil3.ImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import com.sysalin.tv.core.iptv.IptvItem
import kotlinx.coroutines.delay

class DelayedPosterPrefetch(
    private val prefetching: MutableList<Disposable>,
    private val itemScroll: LazyGridState,
    private val cardPaddingPx: Int,
    private val visible: List<IptvItem>,
    private val imageLoader: ImageLoader,
    private val context: Context,
    private val posterHeightPx: Int,
) : suspend (Pair<Int, Int>) -> Unit {
    override suspend fun invoke(pair: Pair<Int, Int>) {
        val firstIndex = pair.first
        // Cancelling the earlier batch first leaves only requests for the newest position queued.
        for (disposable in prefetching) {
            disposable.dispose()
        }
        prefetching.clear()
        delay(180L)
        val layoutInfo = itemScroll.layoutInfo
        // An empty visible list, as before the first layout, ends the call with nothing queued.
        val firstVisible = layoutInfo.visibleItemsInfo
            .firstOrNull() ?: return
        // Request width is the first visible card's width minus its padding. For example, 300 px
        // minus 24 gives 276, and a non-positive result is raised to 1 by the builder call.
        val width = firstVisible.size.width - cardPaddingPx
        val lastVisible = layoutInfo.visibleItemsInfo
            .lastOrNull() ?: return
        // Prefetch posters for up to 12 items past the last visible one and 4 items before
        // firstIndex.
        for (index in IntRange(lastVisible.index + 1, minOf(lastVisible.index + 12, visible.lastIndex)).plus(
            maxOf(0, firstIndex - 4) until
                firstIndex
        )) {
            // Example: last visible 20, firstIndex 10 and lastIndex 25 give 21..25, then 6..9.
            // Missing or blank images are skipped.
            val image = visible
                .getOrNull(index)
                ?.image
                ?.takeIf(String::isNotBlank) ?: continue
            val builder = ImageRequest.Builder(context)
            builder.data(image)
            builder.size(width.coerceAtLeast(1), posterHeightPx)
            prefetching.add(imageLoader.enqueue(
                builder.build()
            ))
        }
    }
}
