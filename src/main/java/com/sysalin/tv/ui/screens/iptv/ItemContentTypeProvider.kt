/*
 * Adapts a per-item content-type function into a by-index lookup over a fixed list.
 */
package com.sysalin.tv.ui.screens.iptv

private class ItemContentTypeProvider(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
