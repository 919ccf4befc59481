package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composable

// Intentionally empty content.
internal val catalogScreenLambda: @Composable () -> Unit = {}
