package com.sysalin.tv.ui.screens.iptv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.sysalin.tv.ui.theme.SysalinTheme

/**
 * Theme colours and typography are read each time the lambda runs, so the text follows the current
 * SysalinTheme, not the theme at initialisation.
 */
internal val planChoiceLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Escolha um plano de renovação",
        style = MaterialTheme.typography.titleMedium,
        color = SysalinTheme.colors.textPrimary,
    )
}

internal val loadingPlansLambda: @Composable LazyItemScope.() -> Unit = {
    Text("Carregando planos…", color = SysalinTheme.colors.textSecondary)
}

internal val copyPixButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Copiar código PIX")
}
