/*
 * Binds a MetaDetailsViewModel and a MutableIntState into a no-argument function that calls one of
 * three MetaDetailsScreenKt bodies. Ids 0 and 1 each have a body, and every other id reaches the
 * third.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.runtime.MutableIntState

class MetaDetailsScreenLambda51(
    @JvmField val viewModel: MetaDetailsViewModel?,
    @JvmField val intState: MutableIntState?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$ZGKHTui2GMy9QmN8sqjWX6OHsw0`(viewModel, intState)
            1 -> MetaDetailsScreenKt.`$r8$lambda$gwERoCY2mE_oUTIp_kefLYReHf0`(viewModel, intState)
            else -> MetaDetailsScreenKt.`$r8$lambda$qVFCq1nZ1Vv3cpLPzLYuaWY_ieA`(viewModel, intState)
        }
    }
}
