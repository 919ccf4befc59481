package com.sysalin.tv

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ComposableArgsLambda(
    private val first: Int,
    private val second: Int,
    private val third: Int,
    private val modifier: Modifier,
    private val text: String,
    private val onClick: () -> Unit
) : (Any?, Any?) -> Any? {
    /**
     * The captured values are reordered to match mainContent's parameter order. p1 must be the
     * Composer and p2 the changed mask.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = mainContent(
        text,
        first,
        modifier,
        onClick,
        second,
        third,
        p1 as Composer,
        p2 as Int
    )
}
