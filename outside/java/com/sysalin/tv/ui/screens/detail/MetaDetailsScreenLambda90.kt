/*
 * Turns a captured Map into a MetaPreview-to-Boolean function backed by one of three
 * MetaDetailsScreenKt bodies.
 */
package com.sysalin.tv.ui.screens.detail

import com.sysalin.tv.domain.model.MetaPreview

class MetaDetailsScreenLambda90(
    @JvmField val map: Map<*, *>?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Typing result as Boolean requires every body to return Boolean, and the value is boxed
        // when returned as Any?.
        val result: Boolean = when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$ZL_6ktyS6Qf_neH31WxUE0rtnds`(map, p1 as MetaPreview?)
            1 -> MetaDetailsScreenKt.`$r8$lambda$MCiHcLCTte_7M99vwO3EclSwTwk`(map, p1 as MetaPreview?)
            else -> MetaDetailsScreenKt.`$r8$lambda$Hs37I7gnnGEZ5YXN9qB5OS05kdc`(map, p1 as MetaPreview?)
        }
        return result
    }
}
