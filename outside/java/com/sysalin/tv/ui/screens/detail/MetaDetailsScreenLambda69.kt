/*
 * Binds a flag, a callback and a MutableState as a no-argument call into MetaDetailsScreenKt.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.MutableState

class MetaDetailsScreenLambda69(
    @JvmField val flag: Boolean,
    @JvmField val function: Function0<*>?,
    @JvmField val state: MutableState<*>?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The callee takes function, flag, state, not the field order.
        return MetaDetailsScreenKt.`$r8$lambda$fjCj3qodSxq7aYX87F0IpIeTrA0`(function, flag, state)
    }
}
