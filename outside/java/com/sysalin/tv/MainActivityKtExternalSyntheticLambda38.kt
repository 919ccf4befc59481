/*
 * Stores two State references and an integer id as a one-argument function. When invoked, it casts
 * its argument to the type the chosen helper expects and forwards it, together with both stored
 * states, to a static helper.
 */
package com.sysalin.tv

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.ui.screens.cast.CastDetailScreenKt

// Routes to the lambda body chosen by $r8$classId.
class `MainActivityKt$$ExternalSyntheticLambda38`(state: State<*>?, state1: State<*>?, i: Int) : Function1<Any?, Any?> {
    /**
     * Only 0 selects the MainActivityKt helper. Every other value falls through to the
     * CastDetailScreenKt helper, so no id is rejected.
     */
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: State<*>? = state
    @JvmField val `f$1`: State<*>? = state1

    override fun invoke(o: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val state = `f$1`
                // The argument is a GraphicsLayerScope in this branch but a MetaPreview in the
                // other, so the id must match what the caller passes in.
                val scope = o as GraphicsLayerScope?
                return MainActivityKt.`$r8$lambda$0Q5epPheDgyTY3Rcc0n_7MkaAvY`(`f$0`, state, scope)
            }
            else -> {
                val state = `f$1`
                val preview = o as MetaPreview?
                return CastDetailScreenKt.`$r8$lambda$Bk3TywZ0UPe_uW8m7haaQRYNP64`(`f$0`, state, preview)
            }
        }
    }
}
