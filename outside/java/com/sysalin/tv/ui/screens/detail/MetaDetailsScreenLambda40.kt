/*
 * Holds two untyped captures and a State, and runs one of three no-argument bodies, casting the
 * captures to suit the id. Two bodies are in MetaDetailsScreenKt and one is in
 * `DetailRowWindowAnchorKt$keepDetailRowWindow$1$1`.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class MetaDetailsScreenLambda40(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val state: State<*>?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            // Id 0 narrows state from State to MutableState, so such instances must hold a
            // MutableState.
            0 -> MetaDetailsScreenKt.`$r8$lambda$NqJPcddo55Qhi0xj1Go8lMgPkj0`(first as MetaDetailsViewModel?, second as MutableIntState?, state as MutableState<*>?)
            1 -> `DetailRowWindowAnchorKt$keepDetailRowWindow$1$1`.`$r8$lambda$F4_votXxpyqQaEvj9FOcLfsQ9hY`(first as State<*>?, second as LazyListState?, state)
            else -> MetaDetailsScreenKt.`$r8$lambda$Xv7fEzNrc4N2otNXlr5X3I4B_6k`(first as CoroutineScope?, state as MutableState<*>?, second as FocusRequester?)
        }
    }

    /**
     * Builds id 2 with requester in second and state in state. The else branch reads first, state
     * and second in turn, which restores scope, state, requester for the callee.
     */
    constructor(scope: CoroutineScope?, state: MutableState<*>?, requester: FocusRequester?) : this(scope, requester, state, 2)
}
