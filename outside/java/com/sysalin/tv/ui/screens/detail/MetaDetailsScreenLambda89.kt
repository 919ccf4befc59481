/*
 * Wraps one single-argument callback and forwards it, with the incoming item, to one of four
 * MetaDetailsScreenKt bodies.
 */
package com.sysalin.tv.ui.screens.detail

import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.MetaTrailer

class MetaDetailsScreenLambda89(
    @JvmField val function: Function1<*, *>?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$cEIkwrGN4yRw9G_rZH077E6__eI`(function, p1 as MetaPreview?)
            // Id 1 expects a MetaTrailer. The others, including any unmatched id, expect a
            // MetaPreview.
            1 -> MetaDetailsScreenKt.`$r8$lambda$OW3N87H1vifS5aQg4PGPwmpO2IE`(function, p1 as MetaTrailer?)
            2 -> MetaDetailsScreenKt.`$r8$lambda$cxLjclyh6lhiweI5IxvTW6_HxoA`(function, p1 as MetaPreview?)
            else -> MetaDetailsScreenKt.`$r8$lambda$XYod7aGhEfsmnwrHsV81xunfoMs`(function, p1 as MetaPreview?)
        }
    }
}
