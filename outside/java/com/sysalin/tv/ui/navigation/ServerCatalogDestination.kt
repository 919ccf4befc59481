/*
 * Wires this destination to CatalogSeeAllScreen with two ViewModels: one scoped to this entry, and
 * a HomeViewModel scoped to the Home entry so both screens share one instance. Clicking an item
 * navigates to the detail route, and back pops the stack.
 */
package com.sysalin.tv.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sysalin.tv.ui.screens.CatalogSeeAllScreen
import com.sysalin.tv.ui.screens.ServerCatalogViewModel
import com.sysalin.tv.ui.screens.home.HomeViewModel

/**
 * Renders the shared [CatalogSeeAllScreen] backed by a [ServerCatalogViewModel].
 * The [HomeViewModel] is taken from the `Screen.Home` back stack entry when it
 * exists, otherwise from this destination's own entry.
 */
@Composable
fun ServerCatalogDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // getBackStackEntry throws when Home is not on the stack, and runCatching turns that into null
    // so this entry is used instead. remember runs the lookup only once.
    val homeEntry = remember {
        runCatching { navController.getBackStackEntry(Screen.Home.route) }.getOrNull()
    } ?: backStackEntry
    val sharedHomeViewModel: HomeViewModel = hiltViewModel(homeEntry)
    val viewModel: ServerCatalogViewModel = hiltViewModel(backStackEntry)
    // Keyed on navController, so recomposition reuses the same lambda as long as the controller is
    // unchanged.
    val onItemClick: (String, String, String) -> Unit = remember(navController) {
        { itemId: String, itemType: String, addonBaseUrl: String ->
            navController.navigate(Screen.Detail.createRoute(itemId, itemType, addonBaseUrl))
        }
    }
    val onBackPress: () -> Unit = remember(navController) {
        { navController.popBackStack() }
    }
    CatalogSeeAllScreen(
        "",
        "",
        "",
        serverViewModel = viewModel,
        onPosterClick = onItemClick,
        onBackPress = onBackPress,
        sharedHomeViewModel = sharedHomeViewModel,
    )
}
