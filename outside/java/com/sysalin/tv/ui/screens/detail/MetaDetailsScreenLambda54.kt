/*
 * Turns a captured MutableIntState into a no-argument function that calls one of two
 * MetaDetailsScreenKt bodies: the first for id 0 and the second for any other id.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.MutableIntState

class MetaDetailsScreenLambda54(
    @JvmField val intState: MutableIntState?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$ASnI6P4njXdULb3dishe7fRVEfk`(intState)
            else -> MetaDetailsScreenKt.`$r8$lambda$_XyN3Def0gvdge6tNIWGm_vYqcs`(intState)
        }
    }
}
