package com.sysalin.tv

import androidx.compose.ui.graphics.vector.ImageVector

/** A section of the shell: the TV sidebar's entries, and on a phone the bottom bar's and "Mais"'s. */
data class DrawerItem(val route: String, val label: String, val iconRes: Int?, val icon: ImageVector?)
