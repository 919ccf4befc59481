package com.sysalin.tv.ui.screens.iptv

/** Same shape as [ItemKeyLookup] but for the contentType lambda. */
internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? { override fun invoke(index: Int): Any? = contentType(items[index]) }
