/*
 * Wraps two captured values as a no-argument callback and forwards them to one of three handlers
 * chosen by classId, casting target and state to the types that handler needs.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sysalin.tv.core.iptv.XtreamRepository

// Shared no-argument callback; classId selects which captured lambda body runs.
class MobileDetailKtExternalSyntheticLambda0(
    val target: Any?,
    val state: State<*>,
    val classId: Int
) : () -> Any? {

    /**
     * Any classId from 2 upward reaches the repository branch, where target must be an
     * XtreamRepository and state a MutableIntState, or the cast throws.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> handleDetailStates(target as MutableState<*>, state as MutableState<*>)
        1 -> ThinSeekBarLambdas.handleSeekState(target as MutableState<*>, state)
        else -> handleCatalogRepository(target as XtreamRepository, state as MutableIntState)
    }
}
