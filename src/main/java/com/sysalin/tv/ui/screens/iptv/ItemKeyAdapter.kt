/*
 * Adapts an item-to-key function so it takes a list index instead.
 */
package com.sysalin.tv.ui.screens.iptv

class ItemKeyAdapter(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
