package com.sysalin.tv.core.iptv

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** While [adultHidden] is on, the repository leaves adult categories and titles out of the catalogue. */
object ParentalControl {
    val adultHidden: StateFlow<Boolean> = MutableStateFlow(true)

    private val adultWords = Regex("adult|xxx|\\+18|18\\+", RegexOption.IGNORE_CASE)

    /** True for a category or title whose name marks it as adult, such as "Adultos" or "+18". */
    internal fun isAdult(name: String): Boolean = adultWords.containsMatchIn(name)
}
