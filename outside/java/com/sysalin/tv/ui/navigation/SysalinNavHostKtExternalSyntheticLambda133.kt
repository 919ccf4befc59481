/*
 * Wraps an XtreamRepository and a NavHostController as a four-argument function. Its parameters
 * (an AnimatedContentScope, a NavBackStackEntry, a Composer and an Int) match a composable screen
 * body. classId 0 and 1 each pick their own SysalinNavHostKt target, and any other id picks a
 * third.
 */
package com.sysalin.tv.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sysalin.tv.core.iptv.XtreamRepository

class SysalinNavHostKtExternalSyntheticLambda133(val repository: XtreamRepository, val navController: NavHostController, val classId: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        // All four casts run before the id is checked, so every branch requires the same argument
        // types.
        val scope = o as AnimatedContentScope
        val entry = o1 as NavBackStackEntry
        val composer = o2 as Composer
        val intValue = o3 as Int
        return when (classId) {
            0 -> SysalinNavHostKt.`$r8$lambda$_HQ3QxmVvecPzCSi7hm5_jllPB4`(repository, navController, scope, entry, composer, intValue)
            1 -> SysalinNavHostKt.`$r8$lambda$jMdK4aiHOLhDEqGgDi7bxXZQW3A`(repository, navController, scope, entry, composer, intValue)
            else -> SysalinNavHostKt.`$r8$lambda$YAGfYsgzuAAea8DPWdd1TbbR0JI`(repository, navController, scope, entry, composer, intValue)
        }
    }
}
