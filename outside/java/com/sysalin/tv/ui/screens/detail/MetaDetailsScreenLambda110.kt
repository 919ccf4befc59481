/*
 * Holds a State and an ImageBitmap and passes both, with the single call argument, to one of two
 * MetaDetailsScreenKt bodies selected by `$r8$classId`.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

class MetaDetailsScreenLambda110(
    @JvmField val state: State<*>?,
    @JvmField val bitmap: ImageBitmap?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            // Only id 0 treats the argument as a DrawScope. Every other id, such as 1 or -5, casts
            // it to CacheDrawScope, and a wrong type throws ClassCastException.
            0 -> MetaDetailsScreenKt.`$r8$lambda$iuaanJsMufW9AAnJy8eiQoo3DgI`(state, bitmap, p1 as DrawScope?)
            else -> MetaDetailsScreenKt.`$r8$lambda$6_vdVhuvhItYTIiTxQLfJxT3cHE`(state, bitmap, p1 as CacheDrawScope?)
        }
    }
}
