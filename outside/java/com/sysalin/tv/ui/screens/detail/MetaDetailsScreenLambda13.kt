/*
 * Packs one capture and an id into a single-argument function whose target body depends on that
 * id, and so do the types of the capture and the argument. Targets are in MetaDetailsScreenKt,
 * DetailEpisodeShuffleKt or EpisodeOptionsOverlayKt, and invoke only casts and forwards.
 */
package com.sysalin.tv.ui.screens.detail

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.WatchProgress

/**
 * captured is Any? because its type varies by id: a Context for 0, a Meta for 1, a LinearGradient
 * for 2, a MutableIntState for 3, a Function3 for 4 and a State for any other id. The cast happens
 * only in invoke, so a bad pairing fails on the first call, not at construction.
 */
class MetaDetailsScreenLambda13(
    @JvmField val captured: Any?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$yv6dnkDMVoUNM1J3h7CPlD_VXms`(captured as Context?, p1 as String?)
            1 -> DetailEpisodeShuffleKt.`$r8$lambda$QZPhJw5aIMaOYkZtTkvst5lc2_s`(captured as Meta?, p1 as WatchProgress?)
            2 -> EpisodeOptionsOverlayKt.`$r8$lambda$vOlL_7OdBhdopbHk9QLPH150lB8`(captured as LinearGradient?, p1 as DrawScope?)
            3 -> MetaDetailsScreenKt.`$r8$lambda$Ut5KIC7_a8djfs7VIjl9aHPBOhU`(captured as MutableIntState?, p1 as IntSize?)
            4 -> MetaDetailsScreenKt.`$r8$lambda$7__PyyJ9Ki2_HKBScOOhN0O7RlE`(captured as Function3<*, *, *, *>?, p1 as MetaPreview?)
            else -> MetaDetailsScreenKt.`$r8$lambda$9WYHOArfqa88HCgy3NqWPNZR6h4`(captured as State<*>?, p1 as GraphicsLayerScope?)
        }
    }
}
