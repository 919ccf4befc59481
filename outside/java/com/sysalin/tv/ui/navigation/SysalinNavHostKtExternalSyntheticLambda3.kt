/*
 * Wraps an Xtream repository and an IPTV navigation view model as a no-argument function, and each
 * call passes both captured values to one of seven top-level functions picked by the instance's
 * id.
 */
package com.sysalin.tv.ui.navigation

import com.sysalin.tv.core.iptv.XtreamRepository

class SysalinNavHostKtExternalSyntheticLambda3(
    @JvmField val `f$0`: XtreamRepository,
    @JvmField val `f$1`: IptvNavViewModel,
    i: Int,
) : Function0<Any?> {
    // Selects which captured lambda body this instance runs.
    @JvmField
    val `$r8$classId`: Int = i

    override fun invoke(): Any? {
        // Ids 0 to 5 each pick one fixed function, and any other value, negatives included, falls
        // through to the last one, so no id is ever rejected.
        return when (this.`$r8$classId`) {
            0 -> `$r8$lambda$WKEmND1wdC0O4l8a1rlxFFr0030`(this.`f$0`, this.`f$1`)
            1 -> `$r8$lambda$_OLGBF9EuSlETdgU2VzOoRtaUlA`(this.`f$0`, this.`f$1`)
            2 -> `$r8$lambda$UMZ06q_kkr6NXQjXsB_l8Jwbd6s`(this.`f$0`, this.`f$1`)
            3 -> `$r8$lambda$xFrf0hvVjZecIR1hdIfUdjtwJFw`(this.`f$0`, this.`f$1`)
            4 -> `$r8$lambda$Cf3q57NOqyYskQZACe4XTp2TdgQ`(this.`f$0`, this.`f$1`)
            5 -> `$r8$lambda$cRxxnN5b8yp5bivj7TuXLe_30Qs`(this.`f$0`, this.`f$1`)
            else -> `$r8$lambda$mRw_fgg0vawtpzAwc7MZfYxf0v0`(this.`f$0`, this.`f$1`)
        }
    }
}
