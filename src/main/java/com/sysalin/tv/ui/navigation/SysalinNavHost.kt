package com.sysalin.tv.ui.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.sysalin.tv.core.iptv.IptvCatalogRefresh
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.ui.screens.home.IptvHomeScreen
import com.sysalin.tv.ui.screens.iptv.LocalCatalogRefresh
import com.sysalin.tv.ui.screens.settings.IptvAccountProfileContent
import com.sysalin.tv.ui.screens.youtube.YoutubeScreen

/**
 * The app's routes. On a TV a screen shows at once (a remote's press should not wait on an
 * animation); on a phone it fades in.
 */
@Composable
fun SysalinNavHost(navController: NavHostController, startDestination: String, isPhone: Boolean) {
    val model: IptvNavViewModel = hiltViewModel()
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { if (isPhone) fadeIn() else SysalinNavHostLambda19(9)(this) as EnterTransition },
    ) {
        // Each screen's route, as its screen comes into the build.
        composable(Screen.Home.route) {
            CompositionLocalProvider(LocalCatalogRefresh provides remember { IptvCatalogRefresh(model.repository) }) {
                IptvHomeScreen(
                    model.repository, model.sessionStore, model.football, model.panel, model.trailerExtractor,
                    onFootballClick = { navController.navigate(Screen.Football.route) },
                    onPaymentsClick = { navController.navigate(Screen.Payments.route) },
                    onSettingsClick = { navController.navigate(Screen.Settings.route) },
                    onItemClick = { kind, item, categoryId ->
                        navController.navigate(
                            if (kind == IptvKind.LIVE) Screen.IptvLivePlayer.createRoute(item.id, categoryId)
                            else Screen.IptvDetail.createRoute(kind, item.id),
                        )
                    },
                )
            }
        }
        composable(Screen.Settings.route) { IptvAccountProfileContent() }
        composable(Screen.Youtube.route) { YoutubeScreen() }
        composable(
            Screen.IptvDetail.route,
            arguments = listOf(
                navArgument("kind") { SysalinNavHostLambda18(4)(this) },
                navArgument("itemId") { SysalinNavHostLambda18(5)(this) },
            ),
        ) { IptvDetailDestination(navController, it, model) }
    }
}
