/*
 * Returns every item of one kind for a server, from allCache unless forceRefresh is set, otherwise
 * by fetching all categories on the IO dispatcher, then caching and logging the load time.
 */
package com.sysalin.tv.core.iptv

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun XtreamRepository.loadAllItems(forceRefresh: Boolean, key: String, kind: IptvKind, server: IptvServer): List<IptvItem> {
    if (!forceRefresh) {
        allCache[key]?.let { return it }
    }
    val started = System.nanoTime()
    val categoryIds = categoriesRaw(kind).map { it.id }

    val items = withContext(Dispatchers.IO) {
        allItemsResult(forceRefresh = forceRefresh, server = server, kind = kind, categoryIds = categoryIds)
    }
    // The result is cached only if the server is still active after the fetch; other servers'
    // entries are purged by key prefix.
    if (sessionStore.session.value?.activeServerKey == server.key && permits(kind)) {
        // drop cached entries that belong to other servers
        allCache.keys.removeIf { !it.startsWith(server.key + ":") }
        allCache[key] = items
    }
    // Nanoseconds to milliseconds, e.g. 2_500_000_000 → 2500.
    val took = (System.nanoTime() - started) / 1_000_000
    Log.i("IptvPerf", "todos ${kind.id}: ${items.size} itens em $took ms")
    return items
}
