/*
 * Turns one nav controller into a two-argument function whose body is one of three top-level
 * functions, picked by the id given at construction.
 */
package com.sysalin.tv.ui.navigation

import androidx.navigation.NavHostController
import com.sysalin.tv.core.iptv.IptvItem

class SysalinNavHostKtExternalSyntheticLambda43 : Function2<Any?, Any?, Any?> {
    @JvmField
    val `f$0`: NavHostController

    // Selects which captured lambda body this instance runs.
    @JvmField
    val `$r8$classId`: Int

    constructor(navHostController: NavHostController, classId: Int) {
        this.`$r8$classId` = classId
        `f$0` = navHostController
    }

    /**
     * Ids 0 and 1 expect an IptvItem and then a String, while any other id expects two Strings.
     * Callers must match the argument types to the id the instance was built with, or the casts
     * throw.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val navHostController = `f$0`
                return `$r8$lambda$6YdzyDfnnLi2I0_pxVmq3lFJ1Jc`(navHostController, p0 as IptvItem, p1 as String)
            }

            1 -> {
                val navHostController2 = `f$0`
                return `$r8$lambda$IpAQboYg7OgT7czIxOTAIgtkb7U`(navHostController2, p0 as IptvItem, p1 as String)
            }

            else -> {
                val navHostController3 = `f$0`
                return `$r8$lambda$TvLcUdVVZgbVuT9xhP7LnxftOT0`(navHostController3, p0 as String, p1 as String)
            }
        }
    }
}
