package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.staticCompositionLocalOf
import com.sysalin.tv.core.iptv.IptvCatalogRefresh

/** The catalogue refresh a screen may offer the user; null where none is provided. */
val LocalCatalogRefresh = staticCompositionLocalOf<IptvCatalogRefresh?> { null }
