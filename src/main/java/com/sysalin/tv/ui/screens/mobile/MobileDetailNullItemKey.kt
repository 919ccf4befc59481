package com.sysalin.tv.ui.screens.mobile

// Default per-item lambda of the episode list in MobileDetailContent; always null.
object MobileDetailNullItemKey : (Any?) -> Nothing? {
    /**
     * Returns null for every item, whatever its type, including null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
