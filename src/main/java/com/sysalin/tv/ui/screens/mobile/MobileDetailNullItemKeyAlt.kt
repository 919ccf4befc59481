package com.sysalin.tv.ui.screens.mobile

// Default per-item lambda of a nested item list in MobileDetailContent; always null.
object MobileDetailNullItemKeyAlt : (Any?) -> Nothing? {
    /**
     * Returns null for every item, whatever its type, including null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
