/*
 * Adapts an item-to-content-type function so it takes a list index instead.
 */
package com.sysalin.tv.ui.screens.iptv

class ItemContentTypeAdapter(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
