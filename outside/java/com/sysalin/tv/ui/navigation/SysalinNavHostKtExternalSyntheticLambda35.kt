/*
 * Captures a nav controller and three flags and exposes them as a one-argument function that
 * expects a StreamPlaybackInfo. The id picks which of two top-level functions receives the
 * captured values, followed by that argument.
 */
package com.sysalin.tv.ui.navigation

import androidx.navigation.NavHostController
import com.sysalin.tv.ui.screens.stream.StreamPlaybackInfo

class SysalinNavHostKtExternalSyntheticLambda35 : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: NavHostController

    @JvmField
    val `f$1`: Boolean

    @JvmField
    val `f$2`: Boolean

    @JvmField
    val `f$3`: Boolean

    // Selects which captured lambda body this instance runs.
    @JvmField
    val `$r8$classId`: Int

    constructor(navHostController: NavHostController, z: Boolean, z2: Boolean, z3: Boolean, classId: Int) {
        this.`$r8$classId` = classId
        `f$0` = navHostController
        `f$1` = z
        `f$2` = z2
        `f$3` = z3
    }

    /**
     * Id 0 runs the first function and every other id runs the second. The argument is cast with
     * as, so a null or any value that is not a StreamPlaybackInfo throws before either function is
     * reached.
     */
    override fun invoke(p0: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val navHostController = `f$0`
                val z = `f$1`
                val z2 = `f$2`
                val z3 = `f$3`
                return `$r8$lambda$8WarjmNB41b7QRiWfyrJyzbYDRw`(navHostController, z, z2, z3, p0 as StreamPlaybackInfo)
            }

            else -> {
                val navHostController2 = `f$0`
                val z4 = `f$1`
                val z5 = `f$2`
                val z6 = `f$3`
                return `$r8$lambda$YIQkCOx7JGtwC6_bgvv28_pueVI`(navHostController2, z4, z5, z6, p0 as StreamPlaybackInfo)
            }
        }
    }
}
