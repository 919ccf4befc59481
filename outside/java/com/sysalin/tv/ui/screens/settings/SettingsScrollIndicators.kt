/*
 * Defines four composable arrow icons, one per direction. Each has an AnimatedVisibilityScope
 * receiver, so it can be passed as AnimatedVisibility content to show settings scroll cues. All
 * four draw the same way: size IndicatorIconSize, tinted with the theme's secondary text colour at
 * 55% alpha, and with no content description.
 */
package com.sysalin.tv.ui.screens.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Icon
import com.sysalin.tv.ui.theme.SysalinTheme

/**
 * A null content description marks the arrow as decorative, so accessibility services skip it. The
 * tint is read from SysalinTheme on every composition, so it follows theme changes.
 */
internal val upIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    val keyboardArrowUp = Icons.Default.KeyboardArrowUp
    val tint = SysalinTheme.colors.textSecondary.copy(alpha = 0.55f)
    Icon(keyboardArrowUp, null, Modifier.size(IndicatorIconSize), tint)
}

/**
 * Uses the same size and tint as the up arrow and differs only in the icon, so a style change has
 * to be repeated in all four lambdas.
 */
internal val downIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    val keyboardArrowDown = Icons.Default.KeyboardArrowDown
    val tint = SysalinTheme.colors.textSecondary.copy(alpha = 0.55f)
    Icon(keyboardArrowDown, null, Modifier.size(IndicatorIconSize), tint)
}

/**
 * The AnimatedVisibilityScope receiver is not used in the body; it only lets the lambda match the
 * content type AnimatedVisibility expects.
 */
internal val leftIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    val keyboardArrowLeft = Icons.Default.KeyboardArrowLeft
    val tint = SysalinTheme.colors.textSecondary.copy(alpha = 0.55f)
    Icon(keyboardArrowLeft, null, Modifier.size(IndicatorIconSize), tint)
}

/**
 * Counterpart of the left arrow, with the same 0.55 alpha secondary-text tint.
 */
internal val rightIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    val keyboardArrowRight = Icons.Default.KeyboardArrowRight
    val tint = SysalinTheme.colors.textSecondary.copy(alpha = 0.55f)
    Icon(keyboardArrowRight, null, Modifier.size(IndicatorIconSize), tint)
}
