/*
 * Turns a per-item key function into an index-based lookup over the given list.
 */
package com.sysalin.tv.ui.screens.iptv

private class ItemKeyProvider(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
