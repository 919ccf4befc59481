package com.sysalin.tv.ui.screens.iptv

/** Returns null for every item. */
internal object NullItemKey : (Any?) -> Any? { override fun invoke(item: Any?): Any? = null }
