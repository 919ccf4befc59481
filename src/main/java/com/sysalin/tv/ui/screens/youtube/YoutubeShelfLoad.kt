/*
 * Fetches a shelf's videos on the IO dispatcher and stores them in the shared map keyed by shelf
 * title.
 */
package com.sysalin.tv.ui.screens.youtube

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.vellenix.plus.YoutubeInnerTube
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/** Carrega uma seção (ou o “Recomendados” principal quando shelf == null). */
internal suspend fun loadShelf(
    shelves: SnapshotStateMap<String, List<YoutubeInnerTube.YtVideo>>,
    shelf: YoutubeShelf?,
    limit: Semaphore,
    context: Context,
) {
    val videos = withContext(Dispatchers.IO) { loadShelfVideos(limit, shelf, context) }
    // An empty result, including a failed fetch, leaves any earlier entry for that key untouched.
    if (videos.isNotEmpty()) shelves[shelf?.title ?: "Recomendados"] = videos
}
