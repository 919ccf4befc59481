/*
 * Captures a flag, a Video, a Meta, two single-argument callbacks, a LifecycleOwner and seven
 * MutableState holders, and replays them as a no-argument call into one of three
 * MetaDetailsScreenKt bodies. The states are shared references, so any write the body makes
 * through them reaches whoever created them.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video

class MetaDetailsScreenLambda141(
    @JvmField val flag: Boolean,
    @JvmField val video: Video?,
    @JvmField val function: Function1<*, *>?,
    @JvmField val function2: Function1<*, *>?,
    @JvmField val meta: Meta?,
    @JvmField val owner: LifecycleOwner?,
    @JvmField val state: MutableState<*>?,
    @JvmField val state2: MutableState<*>?,
    @JvmField val state3: MutableState<*>?,
    @JvmField val state4: MutableState<*>?,
    @JvmField val state5: MutableState<*>?,
    @JvmField val state6: MutableState<*>?,
    @JvmField val state7: MutableState<*>?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {

    /**
     * The MutableState objects themselves are passed, not snapshots of their values, so the body
     * sees their contents as of the call.
     */
    override fun invoke(): Any? {
        // Every branch passes the same thirteen values in field order. Ids 0 and 1 each name a
        // body, and every other id, such as 2 or 7, takes the else body.
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$gqRQWtQDXf8KgFagEwOdAsey9Nk`(flag, video, function, function2, meta, owner, state, state2, state3, state4, state5, state6, state7)
            1 -> MetaDetailsScreenKt.`$r8$lambda$fZWA4ensC1pqt1CKeMUeBXI0OqA`(flag, video, function, function2, meta, owner, state, state2, state3, state4, state5, state6, state7)
            else -> MetaDetailsScreenKt.`$r8$lambda$dzLSeUQog_6pMubuadfcYIOgOh0`(flag, video, function, function2, meta, owner, state, state2, state3, state4, state5, state6, state7)
        }
    }
}
