/*
 * Captures one no-argument callback, four MutableIntState and eight MutableState holders and
 * exposes them as a no-argument function that runs one of eight MetaDetailsScreenKt bodies. Each
 * body receives the same thirteen references in constructor order. Because the holders themselves
 * are passed, each body reads and writes the screen's shared state as it stands at the moment of
 * the call.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Every position after function is a MutableIntState or a MutableState, so swapping two of the
 * same type still compiles but feeds a body the wrong holder. Keep the call sites, this parameter
 * list and every branch aligned.
 */
class MetaDetailsScreenLambda2(
    @JvmField val function: Function0<*>?,
    @JvmField val intState: MutableIntState?,
    @JvmField val intState2: MutableIntState?,
    @JvmField val state: MutableState<*>?,
    @JvmField val state2: MutableState<*>?,
    @JvmField val state3: MutableState<*>?,
    @JvmField val state4: MutableState<*>?,
    @JvmField val state5: MutableState<*>?,
    @JvmField val state6: MutableState<*>?,
    @JvmField val state7: MutableState<*>?,
    @JvmField val intState3: MutableIntState?,
    @JvmField val intState4: MutableIntState?,
    @JvmField val state8: MutableState<*>?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {

    /**
     * invoke takes no argument and performs no casts of its own. It returns the body's result
     * unchanged.
     */
    override fun invoke(): Any? {
        // Ids 0 to 6 each have their own body, and 7 or any other unmatched value, negative or
        // large, runs the else body.
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$QHsFSaeGVFQcGuah5yQlNVCdwRg`(function, intState, intState2, state, state2, state3, state4, state5, state6, state7, intState3, intState4, state8)
            1 -> MetaDetailsScreenKt.`$r8$lambda$etDs1GXvnjyOEhKZqqxPVDzMrTg`(function, intState, intState2, state, state2, state3, state4, state5, state6, state7, intState3, intState4, state8)
            2 -> MetaDetailsScreenKt.`$r8$lambda$krzNBuWOG1p691Ey5WLTEdz7Wds`(function, intState, intState2, state, state2, state3, state4, state5, state6, state7, intState3, intState4, state8)
            3 -> MetaDetailsScreenKt.`$r8$lambda$XA4SwvJkWtn9rUTtVfCDN0y1Mag`(function, intState, intState2, state, state2, state3, state4, state5, state6, state7, intState3, intState4, state8)
            4 -> MetaDetailsScreenKt.`$r8$lambda$7ngb430ScSH57pTjoCi5dwgJiOY`(function, intState, intState2, state, state2, state3, state4, state5, state6, state7, intState3, intState4, state8)
            5 -> MetaDetailsScreenKt.`$r8$lambda$ZSA_i8MWOcDpavSAlgta1bj1SuI`(function, intState, intState2, state, state2, state3, state4, state5, state6, state7, intState3, intState4, state8)
            6 -> MetaDetailsScreenKt.`$r8$lambda$uSrjvfbnWWwKIIzBStIOv_IkTLQ`(function, intState, intState2, state, state2, state3, state4, state5, state6, state7, intState3, intState4, state8)
            else -> MetaDetailsScreenKt.`$r8$lambda$KHB6PaJO7eaZgMxC3boFxHa_Hlk`(function, intState, intState2, state, state2, state3, state4, state5, state6, state7, intState3, intState4, state8)
        }
    }
}
