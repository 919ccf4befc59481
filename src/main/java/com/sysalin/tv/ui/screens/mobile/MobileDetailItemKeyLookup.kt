package com.sysalin.tv.ui.screens.mobile

// Maps an index of the episode list in MobileDetailContent to its item key.
class MobileDetailItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Calls the key lambda with the item at index. An index outside items throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
