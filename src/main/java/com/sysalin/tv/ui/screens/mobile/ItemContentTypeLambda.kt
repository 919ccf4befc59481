/*
 * Turns a per-item content-type extension function into an index lookup over items.
 */
package com.sysalin.tv.ui.screens.mobile

class ItemContentTypeLambda(
    private val contentType: Any?.() -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
