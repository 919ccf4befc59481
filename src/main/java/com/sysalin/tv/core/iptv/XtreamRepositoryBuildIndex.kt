package com.sysalin.tv.core.iptv

import android.util.Log
import kotlinx.coroutines.launch

internal suspend fun XtreamRepository.buildIndexFor(server: IptvServer, kind: IptvKind, onItems: ((Int) -> Unit)?, key: String): IptvCatalogIndex? {
    val started = System.nanoTime()
    // one pass over the catalog: parse all items and bucket them by category
    val buckets = HashMap<String, MutableList<IptvItem>>()
    var seen = 0
    stream(server, kind.itemsAction) { reader ->
        IptvCatalogIndex.parse(reader, kind, server.key) { item, touched ->
            seen++
            // report progress every 250 items
            if (onItems != null && seen % 250 == 0) onItems(seen)
            // An item touching several categories goes into each of their buckets.
            for (id in touched) buckets.getOrPut(id) { mutableListOf() }.add(item)
        }
    }
    // Final count, since it rarely lands on a multiple of 250; an empty catalog reports 0.
    onItems?.invoke(seen)
    // dedupe items by id within each category
    val deduped = buckets.mapValues { (_, list) ->
        val seenIds = HashSet<String>()
        // add returns false for a repeated id, so only the first occurrence is kept, in original
        // order.
        list.filter { seenIds.add(it.id) }
    }
    val index = IptvCatalogIndex(kind, System.currentTimeMillis(), deduped)
    // If the active server changed while streaming, the index is discarded: nothing is cached or
    // written and null is returned.
    if (sessionStore.session.value?.activeServerKey != server.key) return null
    countsByKind[key] = index.counts
    countsByKind[key + ":raw"] = index.rawCounts
    indexStore.write(server.key, index)
    // a full catalog was cached for this kind; drop it and reload it in the background
    if (allCache.remove(key) != null) {
        allAdultFiltered.remove(kind)
        background.launch { runCatching { items(kind, "__todos__") } }
    }

    val took = (System.nanoTime() - started) / 1_000_000
    Log.i("IptvPerf", "index ${kind.id}: $seen items, ${deduped.size} categories in $took ms")
    // log how many items fall in listed and in unlisted categories
    runCatching {
        val listed = categoriesRaw(kind).mapTo(HashSet()) { it.id }
        val uniqueAll = HashSet<String>()
        val uniqueListed = HashSet<String>()
        for ((catId, list) in deduped) {
            for (item in list) {
                uniqueAll += item.id
                if (catId in listed) uniqueListed += item.id
            }
        }
        val orphaned = deduped.keys.filter { it !in listed }
        val orphanItems = orphaned.sumOf { deduped[it]?.size ?: 0 }
        Log.i("IptvPerf", "index ${kind.id}: ${uniqueAll.size} unique, ${uniqueListed.size} in listed categories; unlisted categories ${orphaned.size} ($orphanItems items)")
    }
    return index
}
