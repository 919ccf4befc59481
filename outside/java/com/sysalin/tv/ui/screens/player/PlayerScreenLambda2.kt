/*
 * Pairs a flag and two captured values with the single argument Compose passes to a modifier
 * callback. classId decides whether that argument is FocusProperties, a FocusState change or a
 * DrawScope. The same class can therefore serve as a focus-properties block, a focus listener or a
 * draw callback. The caller must install it where the argument type matches the branch.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.sysalin.tv.ui.screens.iptv.drawRetroTouchControl
import com.sysalin.tv.ui.screens.iptv.onLoginFieldFocusChanged

/** Shared one-argument lambda; [classId] selects which body runs. */
class PlayerScreenLambda2(
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val classId: Int
) : (Any?) -> Any? {

    /**
     * A mismatch between classId and the runtime type of argument or the captured values throws
     * ClassCastException at the cast.
     */
    override fun invoke(argument: Any?): Any? {
        return when (classId) {
            0 -> applyFocusProperties(
                flag,
                first as FocusRequester,
                second as FocusRequester,
                argument as FocusProperties
            )
            // Here both captured values must be MutableState holders; the draw branch below needs
            // MutableFloatState instead.
            1 -> onLoginFieldFocusChanged(
                flag,
                first as MutableState<*>,
                second as MutableState<*>,
                argument as FocusState
            )
            else -> drawRetroTouchControl(
                flag,
                first as MutableFloatState,
                second as MutableFloatState,
                argument as DrawScope
            )
        }
    }
}
