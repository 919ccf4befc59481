/*
 * Draws the spinner in the theme's primary colour; nothing here centres it, so the caller's
 * modifier decides where it sits and how large it is.
 */
package com.sysalin.tv.ui.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sysalin.tv.ui.theme.SysalinTheme

/** The spinner shown while a screen loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = SysalinTheme.colors.primary)
}
