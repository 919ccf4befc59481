/*
 * Has the same four-argument composable shape as the other screen wrappers, but also carries an
 * IptvNavViewModel. It passes repository, model and controller ahead of the call arguments. Ids 0
 * to 5 select their own SysalinNavHostKt target, and any other id selects a seventh.
 */
package com.sysalin.tv.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sysalin.tv.core.iptv.XtreamRepository

class SysalinNavHostKtExternalSyntheticLambda160(
    val repository: XtreamRepository,
    val model: IptvNavViewModel,
    val navController: NavHostController,
    val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Takes the same values as the primary constructor in another order and reorders them before
     * storing. Both forms yield identical instances for equal values.
     */
    constructor(
        model: IptvNavViewModel,
        navController: NavHostController,
        repository: XtreamRepository,
        classId: Int
    ) : this(repository, model, navController, classId)

    /**
     * Fixes classId at 3. For example, an instance made with (model, repository, navController)
     * always runs the target at id 3 in invoke.
     */
    constructor(
        model: IptvNavViewModel,
        repository: XtreamRepository,
        navController: NavHostController
    ) : this(repository, model, navController, 3)

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val scope = o as AnimatedContentScope
        val entry = o1 as NavBackStackEntry
        val composer = o2 as Composer
        val intValue = o3 as Int
        // There is no range check, so ids such as 6 or -1 reach the else target.
        return when (classId) {
            0 -> SysalinNavHostKt.`$r8$lambda$bWVuR7gvXLSY5che9hYc_mzr8OA`(repository, model, navController, scope, entry, composer, intValue)
            1 -> SysalinNavHostKt.`$r8$lambda$p2sIcAQnHQpUZgqYwLlwMkPTE2I`(repository, model, navController, scope, entry, composer, intValue)
            2 -> SysalinNavHostKt.`$r8$lambda$KJh2B8SaUDx3UnJ8ycFMevDavuQ`(repository, model, navController, scope, entry, composer, intValue)
            3 -> SysalinNavHostKt.`$r8$lambda$_5r_DgaleWLTXOcfrQ59orMGsqM`(repository, model, navController, scope, entry, composer, intValue)
            4 -> SysalinNavHostKt.`$r8$lambda$PjvhEa0A7NBMSfDeufDb0eHTlaM`(repository, model, navController, scope, entry, composer, intValue)
            5 -> SysalinNavHostKt.`$r8$lambda$4VezATZoikRuD8YLKhllVW_0v4o`(repository, model, navController, scope, entry, composer, intValue)
            else -> SysalinNavHostKt.`$r8$lambda$DGO9wkjjS5HrR_ZBaVaALSZALVE`(repository, model, navController, scope, entry, composer, intValue)
        }
    }
}
