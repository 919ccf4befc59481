/*
 * Keeps four composable lambdas as single shared instances so recomposition reuses the same
 * objects. They hold fixed Portuguese labels and layout pieces as literals rather than resources.
 * Receivers decide where each one fits: no receiver, lazy-list item, or row content.
 */
package com.vellenix.plus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object YoutubeMobilePlayerTexts {
    /**
     * No receiver, so this label can fill any plain composable slot.
     */
    internal val qualityTitle: @Composable () -> Unit = {
        Text(text = "Qualidade")
    }

    /**
     * Reserves space after the final list item so content can scroll clear of the navigation bar
     * inset.
     */
    internal val navigationBarSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier
            .windowInsetsBottomHeight(WindowInsets.navigationBars)
            .height(24.dp))
    }

    /**
     * Section header with fixed white bold styling and padding, emitted as its own lazy-list item.
     */
    internal val relatedHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Relacionados",
            modifier = Modifier.padding(start = 14.dp, top = 20.dp, bottom = 6.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Row-content label, matching the RowScope receiver type.
     */
    internal val closeLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Fechar")
    }

}
