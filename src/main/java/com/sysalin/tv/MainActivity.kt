/*
 * Starts the app and chooses between the login screen and the shell of sections. Until the session
 * store holds a session, only the login screen shows. After that, the shell shows the sections the
 * account's access flags allow. The shell keeps one nav controller, and the current back-stack
 * entry gives the route that marks the selected entry. On a phone the shell hands everything to
 * MobileScaffold and returns. Otherwise it draws its own sidebar beside the nav host, with an exit
 * dialog that Back raises on home. Every section change goes through navigateToRoute, so the back
 * stack keeps one shape: home at the bottom and at most one section directly above it.
 */
package com.sysalin.tv

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.sysalin.tv.core.iptv.IptvAccess
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.IptvScheduledRefresh
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.core.iptv.PanelApi
import com.sysalin.tv.core.iptv.PhoneUiPolicy
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.ui.navigation.Screen
import com.sysalin.tv.ui.navigation.SysalinNavHost
import com.sysalin.tv.ui.navigation.NavBuilderBodies
import com.sysalin.tv.ui.screens.iptv.ExitConfirmDialog
import com.sysalin.tv.ui.screens.iptv.IptvLoginScreen
import com.sysalin.tv.ui.screens.mobile.MobileScaffold
import com.sysalin.tv.ui.theme.SysalinTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Each of these is the single app-wide instance that IptvModule provides.
     */
    @Inject lateinit var iptvSessionStore: IptvSessionStore
    @Inject lateinit var xtreamRepository: XtreamRepository
    @Inject lateinit var panelApi: PanelApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is handed to MultiListDialog here and handed back in onDestroy with the
        // same instance, so the sidebar's "Listas" click has an activity to work with while this
        // one lives.
        MultiListDialog.setActivity(this)
        // Computed once per activity instance and passed down through LocalIsPhone, so every
        // screen below reads the same phone or TV choice.
        val isPhone = PhoneUiPolicy.isPhone(this)
        setContent {
            SysalinTheme {
                CompositionLocalProvider(LocalIsPhone provides isPhone) {
                    // collectAsState recomposes on each new session, and a null session (for
                    // example after logging out) brings back the login screen.
                    val session by iptvSessionStore.session.collectAsState()
                    val access = session?.access
                    if (access == null) {
                        IptvLoginScreen(panelApi, xtreamRepository, iptvSessionStore)
                    } else {
                        // Keyed on Unit, so the scheduled refresh starts once each time this
                        // branch enters composition, not on every recomposition; leaving for the
                        // login screen and coming back starts it again.
                        LaunchedEffect(Unit) { IptvScheduledRefresh.start(applicationContext, xtreamRepository, iptvSessionStore) }
                        // The session is a delegated property, so it is read again with ?. here;
                        // onExit is finish, used by both the phone scaffold and the TV exit
                        // dialog.
                        AppShell(access, session?.panelManaged == true, isPhone, onExit = ::finish)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        MultiListDialog.clearActivity(this)
        super.onDestroy()
    }
}

/** The sections the account's access flags allow, in the sidebar's (and the bottom bar's) order. */
private fun drawerItems(access: IptvAccess): List<DrawerItem> = listOfNotNull(
    DrawerItem(Screen.Home.route, "Início", null, Icons.Filled.Home),
    if (access.live) DrawerItem(Screen.IptvCatalog.createRoute(IptvKind.LIVE), IptvKind.LIVE.label, null, Icons.Filled.LiveTv) else null,
    if (access.movies) DrawerItem(Screen.IptvCatalog.createRoute(IptvKind.MOVIE), IptvKind.MOVIE.label, null, Icons.Filled.Movie) else null,
    if (access.series) DrawerItem(Screen.IptvCatalog.createRoute(IptvKind.SERIES), IptvKind.SERIES.label, null, Icons.Filled.VideoLibrary) else null,
    if (access.youtube) DrawerItem(Screen.Youtube.route, "YouTube", null, Icons.Filled.SmartDisplay) else null,
    if (access.spotify) DrawerItem(Screen.Music.route, "Música", null, Icons.Filled.MusicNote) else null,
)

/** The route of [entry] as the drawer names it: a catalog's route with its kind filled in. */
private fun routeOf(entry: NavBackStackEntry): String? {
    // Null while the entry's destination has no route.
    val route = entry.destination.route
    val kind = entry.arguments?.getString("kind")
    // Catalog screens share one route pattern with a "kind" argument, so the route is rebuilt from
    // that argument to match the drawer item of that kind; the argument must be an IptvKind
    // constant name, because valueOf throws for anything else.
    return if (route == Screen.IptvCatalog.route && kind != null) Screen.IptvCatalog.createRoute(IptvKind.valueOf(kind)) else route
}

/** Opens a section: home starts the back stack afresh, the others sit on top of home. */
private fun navigateToRoute(navController: NavHostController, route: String, startDestination: String) {
    // Used for every section change, from both the sidebar and the phone scaffold.
    navController.navigate(route) {
        if (route == startDestination) {
            // Home takes its options from NavBuilderBodies(0) instead of popping back to itself.
            NavBuilderBodies(0)(this)
        } else {
            // Pops back to home and keeps it, so opening one section replaces whatever sat above
            // home; switching sections never piles them up.
            popUpTo(startDestination)
        }
        // Picking the section already on top reuses that entry instead of pushing a copy.
        launchSingleTop = true
    }
}

@Composable
private fun AppShell(access: IptvAccess, panelManaged: Boolean, isPhone: Boolean, onExit: () -> Unit) {
    val navController = rememberNavController()
    val startDestination = Screen.Home.route
    // Updates on each navigation and is null before the graph has its first entry; in that case
    // currentRoute is null too.
    val entry by navController.currentBackStackEntryAsState()
    val currentRoute = entry?.let(::routeOf)
    // Rebuilt only when the access flags change.
    val drawerItems = remember(access) { drawerItems(access) }
    val onNavigate: (String) -> Unit = { navigateToRoute(navController, it, startDestination) }
    if (isPhone) {
        // The routes MobileScaffold treats as roots: the allowed sections plus Football, Payments,
        // Search and Settings, added whether or not the football flag is set.
        val rootRoutes = remember(drawerItems) {
            drawerItems.map { it.route }.toSet() +
                setOf(Screen.Football.route, Screen.Payments.route, Screen.Search.route, Screen.Settings.route)
        }
        // selectedRoute is the current route only when it names one of drawerItems; on Settings,
        // for example, no item is selected. The "Mais" extras show only with the football flag.
        MobileScaffold(
            navController = navController,
            startDestination = startDestination,
            currentRoute = currentRoute,
            rootRoutes = rootRoutes,
            drawerItems = drawerItems,
            selectedRoute = currentRoute?.takeIf { route -> drawerItems.any { it.route == route } },
            onNavigate = onNavigate,
            onExitApp = onExit,
            showMore = access.football,
        )
        // The phone path stops here, so the BackHandler, sidebar and exit dialog below belong to
        // the TV shell alone.
        return
    }
    var exitOpen by remember { mutableStateOf(false) }
    // Back is caught only on home, where it asks before exiting; on other routes it is left to the
    // navigation back stack.
    BackHandler(currentRoute == startDestination) { exitOpen = true }
    // Football appears only with its flag, while Payments, Search and Settings always follow the
    // sections the access flags allow.
    val sidebar = drawerItems + listOfNotNull(
        if (access.football) DrawerItem(Screen.Football.route, "Futebol", null, Icons.Filled.SportsSoccer) else null,
        DrawerItem(Screen.Payments.route, "Pagamentos", null, Icons.Filled.Payments),
        DrawerItem(Screen.Search.route, "Buscar", null, Icons.Filled.Search),
        DrawerItem(Screen.Settings.route, "Configurações", null, Icons.Filled.Settings),
    )
    // The sidebar is 220 dp wide and the nav host takes the remaining width through weight(1f);
    // with the sidebar hidden, the host fills the row.
    Row(Modifier.fillMaxSize().background(SysalinTheme.colors.background)) {
        // The sidebar stays beside the sections; a player or a detail takes the whole screen.
        if (currentRoute == null || sidebar.any { it.route == currentRoute }) Column(
            Modifier.width(220.dp).fillMaxHeight().background(SysalinTheme.colors.backgroundElevated)
                .verticalScroll(rememberScrollState()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // An entry is selected when its route equals routeOf's form of the current route, so a
            // catalog entry lights up only for its own kind.
            sidebar.forEach { item ->
                SidebarEntry(item.label, item.icon, item.route == currentRoute) { onNavigate(item.route) }
            }
            // The panel's lists of the account: MultiListDialog syncs them and switches the active one.
            if (panelManaged) {
                // Never drawn as selected, because its click goes to MultiListDialog.Click rather
                // than to a route.
                SidebarEntry("Listas", Icons.Filled.List, false, MultiListDialog.Click)
            }
        }
        Box(Modifier.weight(1f).fillMaxHeight()) {
            // The nav host gets the same startDestination that navigateToRoute pops back to, so
            // both agree on which route is home.
            SysalinNavHost(navController, startDestination, false)
        }
    }
    // Dismissing only clears exitOpen; confirming calls onExit, which finishes the activity.
    if (exitOpen) {
        ExitConfirmDialog(onExit = onExit, onDismiss = { exitOpen = false })
    }
}

@Composable
private fun SidebarEntry(label: String, icon: androidx.compose.ui.graphics.vector.ImageVector?, selected: Boolean, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    // Focus wins over selection: a focused entry is black on the focus ring, so the primary colour
    // marks the selected entry only while it is unfocused.
    val color = when {
        focused -> Color.Black
        selected -> SysalinTheme.colors.primary
        else -> SysalinTheme.colors.textSecondary
    }
    // onFocusChanged comes before clickable, so it observes the focus of the clickable node after
    // it; clip comes before background, so the focus ring is drawn rounded.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) SysalinTheme.focusRing else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(22.dp))
        Spacer(Modifier.size(12.dp))
        Text(label, color = color, fontSize = 15.sp)
    }
}
