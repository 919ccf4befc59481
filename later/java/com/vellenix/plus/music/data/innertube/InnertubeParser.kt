package com.vellenix.plus.music.data.innertube

import unnamed.InnertubeResponse
import unnamed.WatchArray
import unnamed.WatchResponse
import unnamed.WatchValue
import unnamed.WatchValues

internal fun WatchResponse?.s(key: String): String? = ((this as? InnertubeResponse)
    ?.get(key) as? WatchValue)?.let(WatchValues::stringOf)

internal fun WatchResponse?.a(key: String): WatchArray? =
    (this as? InnertubeResponse)?.get(key) as? WatchArray

internal fun WatchResponse?.o(key: String): InnertubeResponse? =
    (this as? InnertubeResponse)?.get(key) as? InnertubeResponse

/**
 * Takes the last entry's url; an empty or null array gives null.
 */
internal fun WatchArray?.best(): String? = this?.lastOrNull().s("url")

internal fun WatchResponse?.runs(): String = this.a("runs")
    ?.joinToString("") { it.s("text").orEmpty() }
    .orEmpty()

internal fun WatchResponse?.firstRunText(): String? = this.a("runs")
    ?.firstOrNull().s("text")

// True when the last entry's width/height ratio falls outside 0.85..1.15.
internal fun WatchArray?.isNotSquare(): Boolean {
    val last = this?.lastOrNull() ?: return false
    val w = last.s("width")?.toDoubleOrNull() ?: return false
    val h = last.s("height")?.toDoubleOrNull() ?: return false
    // Zero or negative sizes count as square, which also avoids dividing by zero.
    if (w <= 0 || h <= 0) return false
    return w / h !in 0.85..1.15
}

// Depth-first search for the first string value stored under key.
internal fun WatchResponse?.findString(key: String): String? = when (this) {
    is InnertubeResponse -> {
        // A value at this level beats nested ones; if it is absent or yields no string, children
        // are searched in order.
        when (val v = this[key]) {
            is WatchValue -> WatchValues.stringOf(v)
            else -> null
        } ?: children.values.firstNotNullOfOrNull { it.findString(key) }
    }
    is WatchArray -> this.firstNotNullOfOrNull { it.findString(key) }
    else -> null
}
