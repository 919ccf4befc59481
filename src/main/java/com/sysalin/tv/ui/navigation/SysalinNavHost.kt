/*
 * Builds the app's navigation graph around one IptvNavViewModel, whose repository, session store
 * and services feed the destinations that need them. Each destination reads its arguments from its
 * back-stack entry and turns user actions into navigate or popBackStack calls built from Screen
 * routes. A single openItem lambda sends channels to the live player and movies or series to their
 * detail page. Both live-player routes are bound to the same player screen.
 */
package com.sysalin.tv.ui.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.sysalin.tv.core.iptv.IptvCatalogRefresh
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.PaymentRepository
import com.sysalin.tv.ui.screens.iptv.FootballScreen
import com.sysalin.tv.ui.screens.iptv.IptvCatalogScreen
import com.sysalin.tv.ui.screens.iptv.IptvSearchScreen
import com.sysalin.tv.ui.screens.iptv.PaymentsScreen
import com.sysalin.tv.ui.screens.settings.IptvAccountProfileContent
import com.sysalin.tv.ui.screens.home.IptvHomeScreen
import com.sysalin.tv.ui.screens.iptv.LocalCatalogRefresh
import com.sysalin.tv.ui.screens.youtube.YoutubeScreen
import com.sysalin.tv.ui.screens.iptv.IptvLivePlayerScreen
import com.sysalin.tv.ui.screens.spotify.SpotifyScreen
import kotlinx.coroutines.launch

/**
 * The app's routes. On a TV a screen shows at once (a remote's press should not wait on an
 * animation); on a phone it fades in.
 */
@Composable
fun SysalinNavHost(navController: NavHostController, startDestination: String, isPhone: Boolean) {
    // hiltViewModel is called outside any composable{} block, so it takes its owner from around
    // the NavHost rather than from a back-stack entry. Every destination below therefore reads the
    // same model instance.
    val model: IptvNavViewModel = hiltViewModel()
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { if (isPhone) fadeIn() else NavTransitionBodies(9)(this) as EnterTransition },
    ) {
        // A channel opens in the live player, a movie or series in its detail.
        val openItem: (IptvKind, IptvItem, String) -> Unit = { kind, item, categoryId ->
            navController.navigate(
                if (kind == IptvKind.LIVE) Screen.IptvLivePlayer.createRoute(item.id, categoryId)
                else Screen.IptvDetail.createRoute(kind, item.id),
            )
        }
        // The IptvCatalogRefresh provided as LocalCatalogRefresh is remembered, so recompositions
        // of Home keep using one instance while this entry stays composed.
        composable(Screen.Home.route) {
            CompositionLocalProvider(LocalCatalogRefresh provides remember { IptvCatalogRefresh(model.repository) }) {
                IptvHomeScreen(
                    model.repository, model.sessionStore, model.football, model.panel, model.trailerExtractor,
                    onFootballClick = { navController.navigate(Screen.Football.route) },
                    onPaymentsClick = { navController.navigate(Screen.Payments.route) },
                    onSettingsClick = { navController.navigate(Screen.Settings.route) },
                    onItemClick = openItem,
                )
            }
        }
        // kind is read with a non-null assertion and IptvKind.valueOf. A route built by
        // createRoute writes kind.name, so it parses back; a missing or unknown kind throws.
        composable(
            Screen.IptvCatalog.route,
            arguments = listOf(
                navArgument("kind") { NavBuilderBodies(1)(this) },
                navArgument("categoryId") { NavBuilderBodies(2)(this) },
                navArgument("channelId") { NavBuilderBodies(2)(this) },
            ),
        ) { entry ->
            val kind = IptvKind.valueOf(entry.arguments?.getString("kind")!!)
            // onRefresh is bound to the start method of an IptvCatalogRefresh over the shared
            // repository. The item click adds this catalog's kind, because openItem needs it and
            // the screen reports only the item and the category.
            IptvCatalogScreen(
                kind,
                model.repository,
                model.sessionStore,
                entry.arguments?.getString("categoryId"),
                entry.arguments?.getString("channelId"),
                onRefresh = IptvCatalogRefresh(model.repository)::start,
                onItemClick = { item, categoryId -> openItem(kind, item, categoryId) },
            )
        }
        // Search hands openItem over unchanged, since it already supplies the kind with each item.
        composable(Screen.Search.route) { IptvSearchScreen(model.repository, openItem) }
        composable(Screen.Football.route) {
            // LocalContext can only be read during composition, so the context is captured here
            // for use in the click callback later.
            val context = LocalContext.current
            // Matches are opened in a scope tied to this destination's composition, so leaving
            // Football cancels an openFootballMatchOnIptv call that is still running.
            val scope = rememberCoroutineScope()
            FootballScreen(
                model.football, model.sessionStore,
                onMatch = { scope.launch { openFootballMatchOnIptv(it, context, model.repository, navController) } },
                onLogout = { model.repository.clearCache(); model.sessionStore.logout() },
            )
        }
        composable(Screen.Payments.route) {
            // The PaymentRepository is remembered so that recompositions reuse it. The trailing
            // callback logs the session out.
            PaymentsScreen(remember { PaymentRepository(model.panel, model.sessionStore) }, model.sessionStore) { model.sessionStore.logout() }
        }
        composable(Screen.Settings.route) { IptvAccountProfileContent() }
        // The detail route passes its back-stack entry to IptvDetailDestination, which reads kind
        // and itemId from it.
        composable(
            Screen.IptvDetail.route,
            arguments = listOf(
                navArgument("kind") { NavBuilderBodies(4)(this) },
                navArgument("itemId") { NavBuilderBodies(5)(this) },
            ),
        ) { IptvDetailDestination(navController, it, model) }
        composable(Screen.Youtube.route) { YoutubeScreen() }
        // Both live routes use the same argument names and the same screen, so a path from either
        // createRoute opens the same player. A missing argument reaches the player as an empty
        // string through orEmpty.
        for (route in listOf(Screen.IptvLivePlayer.route, Screen.IptvLivePlayerFromFootball.route)) {
            composable(
                route,
                arguments = listOf(
                    navArgument("channelId") { NavBuilderBodies(1)(this) },
                    navArgument("categoryId") { NavBuilderBodies(3)(this) },
                ),
            ) { entry ->
                IptvLivePlayerScreen(
                    model.repository,
                    entry.arguments?.getString("channelId").orEmpty(),
                    entry.arguments?.getString("categoryId").orEmpty(),
                    onBack = { navController.popBackStack() },
                )
            }
        }
        // onBack pops the back stack, returning to whichever destination opened this one.
        composable(Screen.Music.route) { SpotifyScreen(onBack = { navController.popBackStack() }) }
    }
}
