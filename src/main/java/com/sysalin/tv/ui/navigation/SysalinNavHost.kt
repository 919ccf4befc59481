package com.sysalin.tv.ui.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.sysalin.tv.core.iptv.PaymentRepository
import com.sysalin.tv.ui.screens.iptv.PaymentsScreen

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
        composable(Screen.Home.route) { }
        composable(Screen.Payments.route) {
            PaymentsScreen(remember { PaymentRepository(model.panel, model.sessionStore) }, model.sessionStore) { model.sessionStore.logout() }
        }
    }
}
