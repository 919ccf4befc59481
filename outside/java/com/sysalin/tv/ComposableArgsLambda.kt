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
     * The captured values are reordered to match mainContent's parameter order. composer must be
     * the Composer and changed the changed mask.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = mainContent(
        text,
        first,
        modifier,
        onClick,
        second,
        third,
        composer as Composer,
        changed as Int
    )
}
