/*
 * Binds an IPTV kind, a nav controller and an Xtream repository into a two-argument function that
 * takes an IptvItem and a String.
 */
package com.sysalin.tv.ui.navigation

import androidx.navigation.NavHostController
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamRepository

class SysalinNavHostKtExternalSyntheticLambda37(
    @JvmField val `f$0`: IptvKind,
    @JvmField val `f$1`: NavHostController,
    @JvmField val `f$2`: XtreamRepository,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val iptvKind = `f$0`
        val navHostController = `f$1`
        val xtreamRepository = `f$2`
        // The target takes its parameters in a different order from the fields: controller, then
        // repository, then kind, then the two call arguments cast to IptvItem and String.
        return `$r8$lambda$bu_agfIZha3vEGKG_tC_RVTCM88`(navHostController, xtreamRepository, iptvKind, p0 as IptvItem, p1 as String)
    }
}
