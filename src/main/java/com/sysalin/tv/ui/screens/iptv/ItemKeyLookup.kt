package com.sysalin.tv.ui.screens.iptv

/** Maps a 0-based grid item index to the key(item) value of the item at that
 *  index in [items]. */
internal class ItemKeyLookup(private val key: (Any?) -> Any?, private val items: List<Any?>)
    : (Int) -> Any? { override fun invoke(index: Int): Any? = key(items[index]) }
