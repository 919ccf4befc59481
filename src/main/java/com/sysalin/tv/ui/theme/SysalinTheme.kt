package com.sysalin.tv.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's dark palette and spacing, read by the screens as `SysalinTheme.colors.…`. */
object SysalinTheme {
    object colors {
        val primary = Color(0xFFE50914)
        val background = Color(0xFF0A0C12)
        val backgroundElevated = Color(0xFF1C1E25)
        val textPrimary = Color(0xFFFFFFFF)
        val textSecondary = Color(0xFFB3B3B3)
    }

    object spacing {
        val xs = 4.dp
        val sm = 8.dp
        val md = 12.dp
        val lg = 16.dp
        val xl = 24.dp
    }

    val focusRing = Color(0xFFFFFFFF)
}

/** The type of [SysalinTheme.colors], as the screens' parts take it. */
typealias SysalinColorScheme = SysalinTheme.colors

/** Material 3 in the app's colours, around the whole app. */
@Composable
fun SysalinTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = SysalinTheme.colors.primary,
            onPrimary = SysalinTheme.colors.textPrimary,
            background = SysalinTheme.colors.background,
            surface = SysalinTheme.colors.backgroundElevated,
            onBackground = SysalinTheme.colors.textPrimary,
            onSurface = SysalinTheme.colors.textPrimary,
        ),
        content = content,
    )
}
