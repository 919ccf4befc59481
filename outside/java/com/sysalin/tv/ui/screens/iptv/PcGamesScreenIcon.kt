/*
 * Holds a single composable lambda that draws GameStorageIcon.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composable

internal val pcGamesIconLambda: @Composable () -> Unit = {
    GameStorageIcon()
}
