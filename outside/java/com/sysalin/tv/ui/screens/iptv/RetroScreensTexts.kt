/*
 * Holds the grid loading message as a top-level composable lambda, created once and shared by
 * every caller.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

/**
 * The LazyGridItemScope receiver means this can only be used as lazy grid item content.
 */
internal val loadingMoreLambda: @Composable LazyGridItemScope.() -> Unit = {
    Text("Carregando mais…", modifier = Modifier.padding(12.dp), color = RetroMuted, fontSize = 13.sp)
}
