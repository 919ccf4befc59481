/*
 * Keeps entries whose key contains every space-separated query word and returns at most 240 of
 * their items.
 */
package com.sysalin.tv.ui.screens.iptv

import com.sysalin.tv.core.iptv.IptvItem

internal suspend fun searchItems(q: String, all: List<Searchable>): List<IptvItem> {
    // With no terms, every entry passes the filter.
    val terms = q.split(' ').filter { it.isNotBlank() }
    return all.asSequence()
        .filter { terms.all(it.key::contains) }
        // Entries whose key starts with the query come first
        .sortedBy { if (it.key.startsWith(q)) 0 else 1 }
        .take(240)
        .map(Searchable::item)
        .toList()
}
