/*
 * Invoked with a LazyItemScope, a Composer and an Int, it forwards twenty-eight captured values
 * plus those three to one of four MetaDetailsScreenKt bodies selected by `$r8$classId`. The
 * captures include the Meta, two flags, three focus requesters, two list states, nine MutableState
 * and six MutableIntState holders, two callbacks, a DetailTapScroll and a CoroutineScope. All are
 * passed as references, so the body works on the screen's live state.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.LifecycleOwner
import com.sysalin.tv.domain.model.Meta
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor takes twenty-eight captures and then the id, and every branch passes them in
 * this same order. A swap between same-typed neighbours compiles yet gives the body a different
 * holder, so keep construction, fields and branches in step.
 */
class MetaDetailsScreenLambda93(
    @JvmField val meta: Meta?,
    @JvmField val flag: Boolean,
    @JvmField val flag2: Boolean,
    @JvmField val requester: FocusRequester?,
    @JvmField val requester2: FocusRequester?,
    @JvmField val listState: LazyListState?,
    @JvmField val intState: MutableIntState?,
    @JvmField val listState2: LazyListState?,
    @JvmField val intState2: MutableIntState?,
    @JvmField val state: MutableState<*>?,
    @JvmField val owner: LifecycleOwner?,
    @JvmField val state2: MutableState<*>?,
    @JvmField val state3: MutableState<*>?,
    @JvmField val state4: MutableState<*>?,
    @JvmField val state5: MutableState<*>?,
    @JvmField val state6: MutableState<*>?,
    @JvmField val state7: MutableState<*>?,
    @JvmField val function: Function4<*, *, *, *, *>?,
    @JvmField val state8: MutableState<*>?,
    @JvmField val state9: MutableState<*>?,
    @JvmField val intState3: MutableIntState?,
    @JvmField val intState4: MutableIntState?,
    @JvmField val function2: Function0<*>?,
    @JvmField val tapScroll: DetailTapScroll?,
    @JvmField val scope: CoroutineScope?,
    @JvmField val requester3: FocusRequester?,
    @JvmField val intState5: MutableIntState?,
    @JvmField val intState6: MutableIntState?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The scope and Composer are cast once, before the id is checked, so a wrong type fails
        // before any body runs. p3 is cast to a non-null Int inside each branch and throws if
        // null.
        val itemScope = p1 as LazyItemScope?
        val composer = p2 as Composer?
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$ChvlS1tURTpT2jIdEevLVmoPItA`(meta, flag, flag2, requester, requester2, listState, intState, listState2, intState2, state, owner, state2, state3, state4, state5, state6, state7, function, state8, state9, intState3, intState4, function2, tapScroll, scope, requester3, intState5, intState6, itemScope, composer, p3 as Int)
            1 -> MetaDetailsScreenKt.`$r8$lambda$h8nnB0okmq22T5GtFhH7J4RPz9I`(meta, flag, flag2, requester, requester2, listState, intState, listState2, intState2, state, owner, state2, state3, state4, state5, state6, state7, function, state8, state9, intState3, intState4, function2, tapScroll, scope, requester3, intState5, intState6, itemScope, composer, p3 as Int)
            // Ids 0 to 2 have their own bodies, and any other value uses the fourth.
            2 -> MetaDetailsScreenKt.`$r8$lambda$aJlRARsC4fP2VCkRGxfiPw3ov5s`(meta, flag, flag2, requester, requester2, listState, intState, listState2, intState2, state, owner, state2, state3, state4, state5, state6, state7, function, state8, state9, intState3, intState4, function2, tapScroll, scope, requester3, intState5, intState6, itemScope, composer, p3 as Int)
            else -> MetaDetailsScreenKt.`$r8$lambda$YI46NQDIq_QE8Zao43QBF87ZjJM`(meta, flag, flag2, requester, requester2, listState, intState, listState2, intState2, state, owner, state2, state3, state4, state5, state6, state7, function, state8, state9, intState3, intState4, function2, tapScroll, scope, requester3, intState5, intState6, itemScope, composer, p3 as Int)
        }
    }
}
