package com.sysalin.tv.ui.screens.mobile

// Maps an index of the episode list in MobileDetailContent to its content type.
class MobileDetailItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Calls the content-type lambda with the item at index. An index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
