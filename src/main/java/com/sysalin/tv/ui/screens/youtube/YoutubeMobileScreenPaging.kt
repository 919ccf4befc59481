package com.sysalin.tv.ui.screens.youtube

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.vellenix.plus.YoutubeInnerTube

/**
 * Returns 0 when nothing is laid out, so an empty list counts as reaching the end and fetches at
 * once.
 */
private fun LazyListState.lastVisibleIndex(): Int =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

// Paging: whenever the last visible item comes within the last 3 loaded videos, fetch the next
// page and append the videos not already shown. Stops once the feed returns no new continuation.
@Composable
internal fun CollectVideoPages(
    listState: LazyListState,
    videos: SnapshotStateList<YoutubeInnerTube.YtVideo>,
    continuationState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    context: Context,
    activeFeed: YtFeed?,
    submittedState: MutableState<String>,
) {
    // Keyed on videos.size so the flow restarts after an append and re-checks the current index,
    // which snapshotFlow would not re-emit.
    LaunchedEffect(listState, videos.size) {
        snapshotFlow { listState.lastVisibleIndex() }
            .collect { last ->
                val cont = continuationState.value ?: return@collect
                if (loadingState.value) return@collect
                // Near the end of what's loaded -> fetch more.
                if (last < videos.size - 3) return@collect

                loadingState.value = true
                fetchPage(context, activeFeed, submittedState, cont)?.let { page ->
                    val existing = videos.map { it.videoId }.toHashSet()
                    // HashSet.add is false for ids already shown or repeated within the page, so
                    // those are dropped.
                    videos.addAll(page.items.filter { existing.add(it.videoId) })
                    val next = page.continuation
                    // A null or repeated continuation ends paging instead of refetching the same
                    // page forever.
                    continuationState.value = if (next != null && next != cont) next else null
                }
                // Also cleared when fetchPage returns null; the continuation is kept, so the next
                // scroll retries.
                loadingState.value = false
            }
    }
}
