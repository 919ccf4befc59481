/*
 * Adapts a three-argument call carrying a ColumnScope, a Composer and an Int into one static
 * MetaDetailsScreenKt body, adding three values fixed at construction.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class MetaDetailsScreenLambda106(
    @JvmField val flag: Boolean,
    @JvmField val text: String?,
    @JvmField val state: MutableState<*>?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope?
        val composer = p2 as Composer?
        val intValue = p3 as Int
        // The callee takes text before flag, not in field order. p3 must be a non-null Int or the
        // cast throws.
        return MetaDetailsScreenKt.`$r8$lambda$mymLzknIEyQ2yxtQv_i5jVICjRc`(text, flag, state, scope, composer, intValue)
    }
}
