/*
 * Captures two callbacks, a LifecycleOwner, one MutableIntState and seven MutableState holders,
 * and acts as a Video handler that forwards them plus the Video to one of three
 * MetaDetailsScreenKt bodies.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.sysalin.tv.domain.model.Video

class MetaDetailsScreenLambda144(
    @JvmField val function: Function1<*, *>?,
    @JvmField val function2: Function1<*, *>?,
    @JvmField val owner: LifecycleOwner?,
    @JvmField val state: MutableState<*>?,
    @JvmField val intState: MutableIntState?,
    @JvmField val state2: MutableState<*>?,
    @JvmField val state3: MutableState<*>?,
    @JvmField val state4: MutableState<*>?,
    @JvmField val state5: MutableState<*>?,
    @JvmField val state6: MutableState<*>?,
    @JvmField val state7: MutableState<*>?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // `$r8$classId` is a val, so a given instance always routes to the same body. Ids above 1
        // share the else body.
        return when (`$r8$classId`) {
            // p1 is cast to Video? and comes last. A null Video is forwarded as null, and any
            // other type throws.
            0 -> MetaDetailsScreenKt.`$r8$lambda$0kSW6JB_9JZGd5kjcBnKxg_PRbI`(function, function2, owner, state, intState, state2, state3, state4, state5, state6, state7, p1 as Video?)
            1 -> MetaDetailsScreenKt.`$r8$lambda$DbhDZD3UUPgWCgDlkfwPBSmo1xs`(function, function2, owner, state, intState, state2, state3, state4, state5, state6, state7, p1 as Video?)
            else -> MetaDetailsScreenKt.`$r8$lambda$xBVvRMvlzlCCH8XVoCHi7i_xm18`(function, function2, owner, state, intState, state2, state3, state4, state5, state6, state7, p1 as Video?)
        }
    }
}
