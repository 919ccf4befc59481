/*
 * Wraps a Float and one target as a one-argument callback. classId chooses between two
 * graphics-layer handlers and a layout-positioned handler, and the argument is cast to match.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import com.sysalin.tv.ui.screens.player.onPlayerLayoutPositioned

// Shared one-argument callback with a captured float; classId selects the body.
class MobileDetailKtExternalSyntheticLambda8(
    val value: Float,
    val classId: Int,
    val target: Any?
) : (Any?) -> Any? {

    /**
     * Branches 0 and 1 expect a GraphicsLayerScope while the else branch expects
     * LayoutCoordinates, so classId must match the kind of modifier the instance is attached to.
     */
    override fun invoke(arg: Any?): Any? = when (classId) {
        0 -> applyDetailScrollLayer(target as LazyListState, value, arg as GraphicsLayerScope)
        1 -> applyComponentLayer(target as Function0<*>, value, arg as GraphicsLayerScope)
        else -> onPlayerLayoutPositioned(target as Function1<*, *>, value, arg as LayoutCoordinates)
    }
}
