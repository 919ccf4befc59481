/*
 * Defines fixed Portuguese labels for two buttons and a list loading message, each as a top-level
 * composable lambda created once.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text

/**
 * The RowScope receiver matches a button's content slot, so this can be passed straight in as its
 * label.
 */
internal val closeButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Fechar")
}

/**
 * Same RowScope shape as closeButtonLambda, so either can fill a button's content.
 */
internal val openChannelButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Abrir canal")
}

/**
 * The LazyItemScope receiver fits a lazy list item, and the colour is a fixed ARGB value rather
 * than one read from the theme.
 */
internal val loadingMatchesLambda: @Composable LazyItemScope.() -> Unit = {
    Text("Carregando partidas…", modifier = Modifier.padding(24.dp), color = Color(0xFFB7C9B4))
}
