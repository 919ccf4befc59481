/*
 * Searches YouTube with the query's current text, returning its items, or an empty list if the
 * search throws.
 */
package com.sysalin.tv.ui.screens.youtube

import android.content.Context
import androidx.compose.runtime.MutableState
import com.vellenix.plus.YoutubeInnerTube
import java.util.concurrent.CancellationException

internal suspend fun searchVideos(context: Context, currentQuery: MutableState<String>): List<YoutubeInnerTube.YtVideo> =
    try {
        YoutubeInnerTube.search(context, currentQuery.value).items
    } catch (e: CancellationException) {
        // Rethrown so cancellation isn't swallowed as an empty result.
        throw e
    } catch (e: Exception) {
        emptyList()
    }
