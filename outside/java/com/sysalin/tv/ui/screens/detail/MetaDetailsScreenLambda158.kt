/*
 * Forwards three callbacks, two MutableState holders and an incoming Video to one of two
 * MetaDetailsScreenKt bodies: id 0 picks the first and every other id the second.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.Video

class MetaDetailsScreenLambda158(
    @JvmField val function: Function1<*, *>?,
    @JvmField val function2: Function1<*, *>?,
    @JvmField val function3: Function1<*, *>?,
    @JvmField val state: MutableState<*>?,
    @JvmField val state2: MutableState<*>?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            // Arguments follow field order, with the Video last.
            0 -> MetaDetailsScreenKt.`$r8$lambda$SJSzS1_1AjIzwrh67JkqQ282Cec`(function, function2, function3, state, state2, p1 as Video?)
            else -> MetaDetailsScreenKt.`$r8$lambda$28QrQ8p29zWER_A7XLhTH5n513Y`(function, function2, function3, state, state2, p1 as Video?)
        }
    }
}
