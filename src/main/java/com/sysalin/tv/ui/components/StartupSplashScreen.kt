package com.sysalin.tv.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.sysalin.tv.R

/**
 * The black cover with the panel's logo (or the app's) shown while the app starts. The first
 * three slots are not used by this version of the app; [fullScreen] fills the window.
 */
@Composable
fun StartupSplashScreen(
    unused1: Any?,
    unused2: Any?,
    unused3: Any?,
    fullScreen: Boolean,
    logoUrl: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.then(if (fullScreen) Modifier.fillMaxSize() else Modifier).background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        val logo = painterResource(R.drawable.app_logo_wordmark)
        if (logoUrl.isNullOrBlank()) {
            Image(logo, contentDescription = "Logo", modifier = Modifier.size(240.dp, 72.dp), contentScale = ContentScale.Fit)
        } else {
            AsyncImage(
                model = logoUrl,
                contentDescription = "Logo",
                modifier = Modifier.size(240.dp, 72.dp),
                placeholder = logo,
                error = logo,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
