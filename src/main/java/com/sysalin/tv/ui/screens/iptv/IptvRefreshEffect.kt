package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Calls [onRefresh] when the active server changes while the screen is shown (not when it first
 * shows), so the screen loads the new server's catalogue afresh instead of an older copy.
 */
@Composable
fun IptvRefreshEffect(serverKey: String?, onRefresh: () -> Unit) {
    val shownKey = remember { arrayOf(serverKey) }
    val refresh by rememberUpdatedState(onRefresh)
    LaunchedEffect(serverKey) {
        if (shownKey[0] != serverKey) {
            shownKey[0] = serverKey
            refresh()
        }
    }
}
