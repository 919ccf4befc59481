/*
 * Adapts a MetaDetailsViewModel into a single-argument handler whose argument type depends on
 * `$r8$classId`. The argument is an Int for ids 0, 1, 3, 4, 6 and 7, a Video for 2, 5 and 10, a
 * MetaTrailer for 8, a CommentsMode for 9, a MetaPreview for 11 and a String for any other id.
 * invoke casts it and passes it, with the view model, to the matching MetaDetailsScreenKt body.
 */
package com.sysalin.tv.ui.screens.detail

import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.MetaTrailer
import com.sysalin.tv.domain.model.Video

class MetaDetailsScreenLambda20(
    @JvmField val viewModel: MetaDetailsViewModel?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Ids 12 and above, and any negative id, fall to the String body.
        return when (`$r8$classId`) {
            // `p1 as Int` has no nullable form, so a null or non-Int argument throws before the
            // body runs. The nullable casts in other branches let null through.
            0 -> MetaDetailsScreenKt.`$r8$lambda$vrrjcW5ProTPAt7VjrbNtrLIQB4`(viewModel, p1 as Int)
            1 -> MetaDetailsScreenKt.`$r8$lambda$99d1wTvoxEEDUJPpMCwvtINQjuE`(viewModel, p1 as Int)
            2 -> MetaDetailsScreenKt.`$r8$lambda$_gK1S179SDkI2dovHaIMQWJbqnQ`(viewModel, p1 as Video?)
            3 -> MetaDetailsScreenKt.`$r8$lambda$_NCbwyrU1tTLFUBoMHKVLDsFsh8`(viewModel, p1 as Int)
            4 -> MetaDetailsScreenKt.`$r8$lambda$ImDl12PPNFS1nO_OvfLXKs6kWOw`(viewModel, p1 as Int)
            5 -> MetaDetailsScreenKt.`$r8$lambda$PjQyXauadphouZMJFCc2EuAVrhU`(viewModel, p1 as Video?)
            6 -> MetaDetailsScreenKt.`$r8$lambda$4Afv_7dcihtHIizDgz1_nGrJQOY`(viewModel, p1 as Int)
            7 -> MetaDetailsScreenKt.`$r8$lambda$BL_ULI5gNDxI8HeqxcLkbMPj5Rs`(viewModel, p1 as Int)
            8 -> MetaDetailsScreenKt.`$r8$lambda$vIrvsbKDQMHdf9O_PLTu2pkr4WE`(viewModel, p1 as MetaTrailer?)
            9 -> MetaDetailsScreenKt.`$r8$lambda$acM_DeMFxJp155L9XUv0ygZpx1A`(viewModel, p1 as CommentsMode?)
            10 -> MetaDetailsScreenKt.`$r8$lambda$W7XkWK4KUIc4rBRXrdp6zeghpxw`(viewModel, p1 as Video?)
            11 -> MetaDetailsScreenKt.`$r8$lambda$Fg2Fj6gLoh_ix5LpZi3MSt9D6Mg`(viewModel, p1 as MetaPreview?)
            else -> MetaDetailsScreenKt.`$r8$lambda$YGB3zAdQ7p2x2FpUYpNe0jAxqTU`(viewModel, p1 as String?)
        }
    }
}
