/*
 * Puts two single-argument MetaDetailsScreenKt bodies behind one class, with the id passed first
 * to the constructor.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.Video

class MetaDetailsScreenLambda200(
    classId: Int,
    state: MutableState<*>?,
    captured: Any?,
    flag: Boolean,
) : Function1<Any?, Any?> {
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val flag: Boolean = flag
    /**
     * captured is cast to a MutableState under id 0 and to a Function1 under any other id.
     */
    @JvmField val captured: Any? = captured
    /**
     * For ids other than 0, invoke casts state to MutableIntState, so such instances need a
     * MutableIntState here or their first call throws.
     */
    @JvmField val state: MutableState<*>? = state

    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            // Id 0 takes a PeopleSectionTab argument, and the else body takes a Video.
            0 -> MetaDetailsScreenKt.`$r8$lambda$MWMQt_m8dt5OZ_MO8S9OsmPPe98`(flag, captured as MutableState<*>?, state, p1 as PeopleSectionTab?)
            else -> MetaDetailsScreenKt.`$r8$lambda$JhXUKAZg4VZfEI4_jUjqs1KlV_Q`(flag, captured as Function1<*, *>?, state as MutableIntState?, p1 as Video?)
        }
    }
}
