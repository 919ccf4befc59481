/*
 * Fetches one shelf's videos while holding a permit from the given semaphore, so callers sharing
 * it cap how many requests run at once.
 */
package com.sysalin.tv.ui.screens.youtube

import android.content.Context
import com.vellenix.plus.YoutubeInnerTube
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Semaphore

internal suspend fun loadShelfVideos(
    limit: Semaphore,
    shelf: YoutubeShelf?,
    context: Context,
): List<YoutubeInnerTube.YtVideo> {
    limit.acquire()
    try {
        // Sem seção: feed inicial do YouTube.
        if (shelf == null) {
            return YoutubeInnerTube.browse(context, "FEwhat_to_watch").items
        } else {
            return YoutubeInnerTube.search(context, shelf.query, shelf.filter).items
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates; the finally block still returns the permit.
        throw e
    } catch (e: Exception) {
        return emptyList()
    } finally {
        limit.release()
    }
}
