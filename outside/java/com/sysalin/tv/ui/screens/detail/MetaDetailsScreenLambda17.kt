/*
 * Stores six untyped captures and forwards them on a single-argument call, with the id setting
 * both the target and how each capture is cast. Ids 0 to 2 treat them as playback inputs for
 * MetaDetailsScreenKt with a String argument. Any other id treats them as list, focus and state
 * objects for EpisodeRatingsSectionKt with a LazyListScope.
 */
package com.sysalin.tv.ui.screens.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.core.streams.PlaybackAvailability
import com.sysalin.tv.domain.model.Meta

/**
 * The fields are Any?, so nothing checks at construction that a capture suits its id. A Meta
 * stored in second under id 3 fails only when invoke casts it to FocusRequester.
 */
class MetaDetailsScreenLambda17(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Ids 0, 1 and 2 use identical casts and differ only in the body called.
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$motV_kpaLNAVUdSyxe6Yhf_PQ9s`(first as PlaybackAvailability?, second as Meta?, third as Context?, fourth as Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?, fifth as String?, sixth as String?, p1 as String?)
            1 -> MetaDetailsScreenKt.`$r8$lambda$xcM8fDmOTwyCWTUCJhR08NV_L8o`(first as PlaybackAvailability?, second as Meta?, third as Context?, fourth as Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?, fifth as String?, sixth as String?, p1 as String?)
            2 -> MetaDetailsScreenKt.`$r8$lambda$k8NMq7G_922dX3uVmYtgbZ4XACM`(first as PlaybackAvailability?, second as Meta?, third as Context?, fourth as Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *>?, fifth as String?, sixth as String?, p1 as String?)
            else -> EpisodeRatingsSectionKt.`$r8$lambda$u5DoHfB5V_zst06_kjaWI4M5taA`(first as List<*>?, second as FocusRequester?, third as Map<*, *>?, fourth as MutableState<*>?, fifth as FocusRequester?, sixth as MutableIntState?, p1 as LazyListScope?)
        }
    }
}
