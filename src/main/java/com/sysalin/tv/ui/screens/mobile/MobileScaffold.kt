/*
 * Lays out the phone shell: full-screen navigation content, with a floating bottom bar and a
 * "Mais" sheet drawn over it. MobileScaffold splits drawerItems into up to four bar entries and a
 * longer "Mais" list. It keeps the sheet's open flag, works out which route to highlight, and
 * hides the bar on non-root routes or while now-playing is open. FloatingBottomBar and MoreSheet
 * both draw each entry through NavIcon. A modifier on the root box clears focus on every finger
 * press, so focus left by key navigation does not stay highlighted under touch.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.sysalin.tv.DrawerItem
import com.sysalin.tv.ui.navigation.SysalinNavHost
import com.sysalin.tv.ui.navigation.Screen
import com.sysalin.tv.ui.theme.SysalinTheme
import com.sysalin.tv.ui.util.rememberRawSvgPainter
import com.vellenix.plus.music.playback.MusicPlaybackController

/** Espaço inferior reservado (barra + gap). */
val MobileBottomBarSpace = 96.dp

/**
 * Stacks four children in one Box, in drawing order: the nav host, the dimmed scrim, the "Mais"
 * sheet and the bar, so later ones draw over earlier ones. Every navigation from the bar or the
 * sheet first closes the sheet, then calls onNavigate.
 */
@Composable
fun MobileScaffold(
    navController: NavHostController,
    startDestination: String,
    currentRoute: String?,
    rootRoutes: Set<String>,
    drawerItems: List<DrawerItem>,
    selectedRoute: String?,
    onNavigate: (String) -> Unit,
    onExitApp: () -> Unit,
    showMore: Boolean = true
) {
    // Only the first four drawer items go in the bar; with fewer, the bar just has fewer slots. An
    // item without its own icon gets Icons.Filled.Home only when it is the Home route.
    val items = remember(drawerItems) {
        drawerItems.take(4).map {
            MobileNavEntry(it.route, it.label, it.iconRes, it.icon ?: if (it.route == Screen.Home.route) Icons.Filled.Home else null)
        }
    }
    // Both lists are rebuilt only when their remember keys change. Example: with six drawer items
    // and showMore true, the bar gets items 0 to 3, and this list gets items 4 and 5 plus Futebol,
    // Pagamentos, Buscar and Configurações, six entries in all; with showMore false it has five.
    val moreItems = remember(drawerItems, showMore) {
        // Demais destinos (após os 4 fixos); Futebol só com showMore;
        // Pagamentos, Buscar e Configurações no fim.
        drawerItems.drop(4).map { MobileNavEntry(it.route, it.label, it.iconRes, it.icon) } +
            listOfNotNull(
                if (showMore) MobileNavEntry(Screen.Football.route, "Futebol", icon = Icons.Filled.SportsSoccer) else null,
                MobileNavEntry(Screen.Payments.route, "Pagamentos", icon = Icons.Filled.Payments),
                MobileNavEntry(Screen.Search.route, "Buscar", icon = Icons.Filled.Search),
                MobileNavEntry(Screen.Settings.route, "Configurações", icon = Icons.Filled.Settings)
            )
    }
    // rememberSaveable keeps the sheet's open state across recreation of the activity, for example
    // on rotation.
    var moreOpen by rememberSaveable { mutableStateOf(false) }
    // Each new playback state recomposes this scaffold, which can show or hide the bar.
    val music by MusicPlaybackController.state.collectAsState()
    // barVisible also gates the scrim and the sheet, but moreOpen is not reset. If the user leaves
    // the root routes with the sheet open, the sheet hides, and it shows again when a root route
    // returns.
    val barVisible = currentRoute in rootRoutes && !(music.nowPlayingOpen && music.currentSong != null)


    // Rota ativa: a selecionada ou, sem ela, a atual se estiver entre os itens do "Mais".
    val activeRoute = selectedRoute ?: if (currentRoute != null && moreItems.any { it.route == currentRoute }) currentRoute else null

    // Volta: fecha o "Mais" primeiro; na tela inicial, sai do app.
    BackHandler(moreOpen) { moreOpen = false }
    // The two handlers never run at the same time, because one needs moreOpen and the other needs
    // it false. When neither is enabled, back is left to other handlers, such as the navigation
    // back stack.
    BackHandler(!moreOpen && currentRoute == startDestination) { onExitApp() }

    // The touch bridge sits on the outermost box, so a press anywhere, including on the bar or the
    // sheet, clears focus first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .tvTouchBridge()
    ) {
        // Conteúdo em tela cheia — NÃO é empurrado; a barra flutua por cima.
        Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.statusBars)) {
            // Nothing here keeps the content clear of the floating bar; only the status bar inset
            // is applied.
            SysalinNavHost(navController, startDestination, true)
        }

        // Fundo escurecido com o "Mais" aberto; um toque fecha.
        AnimatedVisibility(
            visible = moreOpen && barVisible, modifier = Modifier.fillMaxSize(),
            enter = fadeIn(), exit = fadeOut()
        ) {
            // indication = null with its own interaction source draws no ripple on the scrim. Its
            // click takes the tap, so the tap does not reach the content underneath.
            Box(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { moreOpen = false }
            )
        }

        // Painel "Mais" subindo da base.
        AnimatedVisibility(
            visible = moreOpen && barVisible, modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it / 3 } + fadeIn(), exit = slideOutVertically { it / 3 } + fadeOut()
        ) {
            // The sheet slides in from a third of its own height below where it rests, a shorter
            // move than the bar's full-height slide.
            MoreSheet(
                items = moreItems,
                selectedRoute = activeRoute,
                onNavigate = { route -> moreOpen = false; onNavigate(route) }
            )
        }

        // Barra inferior flutuante.
        AnimatedVisibility(
            visible = barVisible, modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it } + fadeIn(), exit = slideOutVertically { it } + fadeOut()
        ) {
            // Example: if activeRoute is the Settings route, no bar entry matches, so "Mais" is
            // highlighted. While the sheet is open, currentRoute is null, so no tab is highlighted
            // except "Mais".
            FloatingBottomBar(
                items = items,
                currentRoute = if (moreOpen) null else activeRoute,
                moreSelected = moreOpen || (activeRoute != null && items.none { it.route == activeRoute }),
                onNavigate = { route -> moreOpen = false; onNavigate(route) },
                onMore = { moreOpen = !moreOpen }
            )
        }
    }
}

/** Itens 4 + "Mais" flutuando, cápsula translúcida com borda clara sutil. */
@Composable
private fun FloatingBottomBar(
    items: List<MobileNavEntry>, currentRoute: String?, moreSelected: Boolean,
    onNavigate: (String) -> Unit, onMore: () -> Unit
) {
    // The same shape is passed to shadow, clip and border, so all three follow the 30dp capsule.
    val shape = RoundedCornerShape(30.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(start = 14.dp, end = 14.dp, bottom = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // widthIn(max = 520.dp) comes before fillMaxWidth, so the bar fills narrow screens and
        // stops at 520dp on wide ones, centered by the parent Box. The shadow comes before the
        // clip so it is not cut away.
        Row(
            modifier = Modifier
                .widthIn(max = 520.dp)
                .fillMaxWidth()
                .shadow(18.dp, shape)
                .clip(shape)
                .background(Color(0xF2181A20))
                .border(1.dp, Color.White.copy(alpha = 0.08f), shape)
                .padding(6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every entry and "Mais" get weight 1f. With four entries, each slot takes one fifth
            // of the row; with two, each takes one third.
            items.forEach { e ->
                BarItem(
                    label = e.label, iconRes = e.iconRes, icon = e.icon,
                    selected = e.route == currentRoute, modifier = Modifier.weight(1f), onClick = { onNavigate(e.route) }
                )
            }
            // The icon is requested on every recomposition, but only the first call builds it.
            BarItem(label = "Mais", iconRes = null, icon = moreHorizIcon(), selected = moreSelected, modifier = Modifier.weight(1f), onClick = onMore)
        }
    }
}

/**
 * A file-level cache shared by every bar. It stays null until moreHorizIcon first runs.
 */
private var moreHoriz: ImageVector? = null

// Ícone "Filled.MoreHoriz", montado uma vez e guardado em cache.
private fun moreHorizIcon(): ImageVector {
    // Returns the icon cached in moreHoriz. The first call builds it and stores it there.
    moreHoriz?.let { return it }
    // The black fill is only a default; Icon in NavIcon draws it with its own tint.
    return ImageVector.Builder(name = "Filled.MoreHoriz", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        .path(fill = SolidColor(Color.Black)) {
            // Each path line draws one circle of radius 2 at y = 12, around x = 6, 18 and 12. For
            // example, it starts at (6,10) and passes (4,12), (6,14) and (8,12) before closing.
            moveTo(6f, 10f); curveToRelative(-1.1f, 0f, -2f, .9f, -2f, 2f); reflectiveCurveToRelative(.9f, 2f, 2f, 2f); reflectiveCurveToRelative(2f, -.9f, 2f, -2f); reflectiveCurveToRelative(-.9f, -2f, -2f, -2f); close()
            moveTo(18f, 10f); curveToRelative(-1.1f, 0f, -2f, .9f, -2f, 2f); reflectiveCurveToRelative(.9f, 2f, 2f, 2f); reflectiveCurveToRelative(2f, -.9f, 2f, -2f); reflectiveCurveToRelative(-.9f, -2f, -2f, -2f); close()
            moveTo(12f, 10f); curveToRelative(-1.1f, 0f, -2f, .9f, -2f, 2f); reflectiveCurveToRelative(.9f, 2f, 2f, 2f); reflectiveCurveToRelative(2f, -.9f, 2f, -2f); reflectiveCurveToRelative(-.9f, -2f, -2f, -2f); close()
        }
        .build()
        .also { moreHoriz = it }
}

@Composable
private fun MoreSheet(items: List<MobileNavEntry>, selectedRoute: String?, onNavigate: (String) -> Unit) {
    val shape = RoundedCornerShape(26.dp)
    // The bottom padding is 96dp minus 6dp, so 90dp above the navigation-bar inset, which puts the
    // sheet above the floating bar. Clip and border come after that padding, so the rounded panel
    // is drawn only inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
            // Ancora acima da barra flutuante, sem encostar nela.
            .padding(start = 14.dp, end = 14.dp, bottom = MobileBottomBarSpace - 6.dp)
            .clip(shape)
            .background(Color(0xF71C1E25))
            .border(1.dp, Color.White.copy(alpha = 0.08f), shape)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the bar, the sheet compares against activeRoute even while open, so the current
        // "Mais" destination stays in the primary color.
        items.forEach { e ->
            val color = if (e.route == selectedRoute) SysalinTheme.colors.primary else Color(0xFFE6E8EE)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onNavigate(e.route) }
                    .padding(horizontal = 20.dp, vertical = 13.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Sheet icons are 22dp, against 24dp in the bar.
                NavIcon(e.iconRes, e.icon, color, 22)
                Spacer(Modifier.size(16.dp))
                Text(text = e.label, color = color, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

@Composable
private fun BarItem(
    label: String, iconRes: Int?, icon: ImageVector?, selected: Boolean,
    modifier: Modifier = Modifier, onClick: () -> Unit
) {
    // A change to selected fades the background and the tint over the default animation, not at
    // once.
    val bg by animateColorAsState(
        if (selected) SysalinTheme.colors.primary.copy(alpha = 0.18f) else Color.Transparent, label = "barItemBg"
    )
    val tint by animateColorAsState(
        if (selected) SysalinTheme.colors.primary else Color(0xFFB8BCC6), label = "barItemFg"
    )
    // The clip comes before background and clickable, so both the fill and the ripple keep the
    // 24dp rounded shape. The padding is applied last, so it counts as part of the tappable area.
    Column(
        modifier = modifier.clip(RoundedCornerShape(24.dp)).background(bg).clickable(onClick = onClick).padding(vertical = 7.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NavIcon(iconRes = iconRes, icon = icon, tint = tint, size = 24)
        Spacer(Modifier.height(3.dp))
        Text(
            text = label, color = tint, fontSize = 11.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
}

@Composable
private fun NavIcon(iconRes: Int?, icon: ImageVector?, tint: Color, size: Int) {
    // icon wins when both are set. When both are null, nothing is drawn, but the caller's spacer
    // and label still appear.
    when {
        icon != null -> Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(size.dp), tint = tint)
        iconRes != null -> {
            // SrcIn keeps the SVG's own alpha and swaps its colors for the tint, so raw icons
            // follow the selected and unselected colors just like vector icons.
            Image(painter = rememberRawSvgPainter(iconRes, size.dp), contentDescription = null, modifier = Modifier.size(size.dp), colorFilter = BlendModeColorFilter(tint, BlendMode.SrcIn))
        }
    }
}

/** A destination of the bar or of the "Mais" sheet. */
private data class MobileNavEntry(val route: String, val label: String, val iconRes: Int? = null, val icon: ImageVector? = null)

/**
 * Touch on screens made for a remote: a finger's press leaves key navigation, as a touch does on
 * Android's views, so the remote's focus highlight doesn't stay on a card the finger didn't pick.
 */
@Composable
private fun Modifier.tvTouchBridge(): Modifier {
    /**
     * The focus manager is read from the composition and used as the pointerInput key, so the
     * gesture loop restarts if it changes.
     */
    val focusManager = LocalFocusManager.current
    return pointerInput(focusManager) {
        // awaitEachGesture handles one gesture at a time and waits for all pointers to lift before
        // the next one.
        awaitEachGesture {
            // The Initial pass sees the press before any child. With requireUnconsumed = false it
            // reacts even when a child has already taken the press. Nothing is consumed here, so
            // child clicks and scrolling still work.
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            focusManager.clearFocus()
        }
    }
}
