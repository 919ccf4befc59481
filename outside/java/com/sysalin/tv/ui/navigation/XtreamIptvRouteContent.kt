/*
 * Renders one of two IPTV route screens for a navigation destination, and both screens share the
 * same captured repository, view model, state and controller. The constructor used alone decides
 * the screen. Repository-first order sets classId 0 for xtreamRouteContent, and view-model-first
 * order sets 1 for iptvRouteContent.
 */
package com.sysalin.tv.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sysalin.tv.core.iptv.XtreamRepository

class XtreamIptvRouteContent : (Any?, Any?, Any?, Any?) -> Any? {
    val classId: Int
    val xtreamRepository: XtreamRepository
    val iptvNavViewModel: IptvNavViewModel
    val state: State<*>
    val navController: NavHostController

    constructor(xtreamRepository: XtreamRepository, iptvNavViewModel: IptvNavViewModel, state: State<*>, navController: NavHostController) {
        this.classId = 0
        this.xtreamRepository = xtreamRepository
        this.iptvNavViewModel = iptvNavViewModel
        this.state = state
        this.navController = navController
    }

    constructor(iptvNavViewModel: IptvNavViewModel, xtreamRepository: XtreamRepository, state: State<*>, navController: NavHostController) {
        this.classId = 1
        this.iptvNavViewModel = iptvNavViewModel
        this.xtreamRepository = xtreamRepository
        this.state = state
        this.navController = navController
    }

    /**
     * Takes the animated scope, back-stack entry, composer and change mask in that order. Each is
     * cast and passed after the captured values, in the same argument order for both targets.
     */
    override fun invoke(scope: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composable = scope as AnimatedContentScope
        val entry = entryArg as NavBackStackEntry
        val composer = composerArg as Composer
        val changed = changedArg as Int
        return when (classId) {
            0 -> xtreamRouteContent(this.xtreamRepository, this.iptvNavViewModel, this.state, this.navController, composable, entry, composer, changed)
            else -> iptvRouteContent(this.xtreamRepository, this.iptvNavViewModel, this.state, this.navController, composable, entry, composer, changed)
        }
    }
}
