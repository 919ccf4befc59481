/*
 * Binds playback availability, a Meta, an Android Context and a fourteen-argument callback, then
 * forwards them with an incoming Video to one of three MetaDetailsScreenKt bodies.
 */
package com.sysalin.tv.ui.screens.detail

import android.content.Context
import com.sysalin.tv.core.streams.PlaybackAvailability
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video

class MetaDetailsScreenLambda14(
    @JvmField val availability: PlaybackAvailability?,
    @JvmField val meta: Meta?,
    @JvmField val context: Context?,
    @JvmField val function: Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // All branches pass the same arguments in field order and differ only in the target, with
        // ids beyond 1 reaching the third. A null Video passes through, while any other type
        // throws ClassCastException.
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$9aCZAcCnxf9hrPrX_K0TPlm7PJ0`(availability, meta, context, function, p1 as Video?)
            1 -> MetaDetailsScreenKt.`$r8$lambda$EzT7PlHvvhQhMsgFzL1l2i5vFlI`(availability, meta, context, function, p1 as Video?)
            else -> MetaDetailsScreenKt.`$r8$lambda$FhZRmsz7yssdXB_F46UVZLGhfN4`(availability, meta, context, function, p1 as Video?)
        }
    }
}
