/*
 * Captures a Function3 callback, a LifecycleOwner, a LazyListState, three MutableIntState and
 * seven MutableState holders. On each single-argument call it forwards all of them plus the item
 * to one of four MetaDetailsScreenKt bodies selected by `$r8$classId`.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Fields go to every body in declaration order. Many neighbours share a type, so a reorder that
 * swaps two MutableState fields still compiles but hands the body a different holder.
 */
class MetaDetailsScreenLambda88(
    @JvmField val function: Function3<*, *, *, *>?,
    @JvmField val owner: LifecycleOwner?,
    @JvmField val listState: LazyListState?,
    @JvmField val intState: MutableIntState?,
    @JvmField val intState2: MutableIntState?,
    @JvmField val state: MutableState<*>?,
    @JvmField val intState3: MutableIntState?,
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
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$WqfH_x5vpA0NTlY6UnNXgPXWZWI`(function, owner, listState, intState, intState2, state, intState3, state2, state3, state4, state5, state6, state7, p1 as MetaPreview?)
            1 -> MetaDetailsScreenKt.`$r8$lambda$f626eU_lVRsp7jD1Kw_rp7qmITw`(function, owner, listState, intState, intState2, state, intState3, state2, state3, state4, state5, state6, state7, p1 as MetaPreview?)
            // Id 2 alone takes a MetaCastMember, and the others cast the argument to MetaPreview.
            // Null passes through either cast.
            2 -> MetaDetailsScreenKt.`$r8$lambda$DtSrzQ2QrrUUqZjR6eUwo8vZ0j0`(function, owner, listState, intState, intState2, state, intState3, state2, state3, state4, state5, state6, state7, p1 as MetaCastMember?)
            else -> MetaDetailsScreenKt.`$r8$lambda$xqhIvnx1aD0_sbh_pI_aXXQK1xI`(function, owner, listState, intState, intState2, state, intState3, state2, state3, state4, state5, state6, state7, p1 as MetaPreview?)
        }
    }
}
