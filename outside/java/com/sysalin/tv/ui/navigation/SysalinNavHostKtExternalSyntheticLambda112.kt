/*
 * Wraps an XtreamRepository and a NavHostController as a two-argument function over an IptvItem
 * and a String. classId 0 selects one SysalinNavHostKt target, and every other id selects a second
 * one.
 */
package com.sysalin.tv.ui.navigation

import androidx.navigation.NavHostController

import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.XtreamRepository

class SysalinNavHostKtExternalSyntheticLambda112(val repository: XtreamRepository, val navController: NavHostController, val classId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Both casts run before the id is checked, so a null or wrongly typed argument throws
        // whatever the id is.
        val item = o as IptvItem
        val s = o1 as String
        return when (classId) {
            0 -> SysalinNavHostKt.`$r8$lambda$CRfAsPMeAq04MhFNJA_geLCa_nY`(repository, navController, item, s)
            else -> SysalinNavHostKt.`$r8$lambda$uUamwJLi_JMxJPNyCi7Pcz3ew9U`(repository, navController, item, s)
        }
    }
}
