/*
 * Draws a genre tile that fills whatever size its caller gives it. It is shaded left to right from
 * the base colour to the shared card background, with the genre title at the start edge, centred
 * vertically and cut to two lines.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vellenix.plus.music.data.model.MoodGenre

private class SpotifyExploreGenreCard(
    private val baseColor: Color,
    private val genre: MoodGenre
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The background comes before the padding in the chain, so the gradient covers the whole
        // box and only the text is inset by 16 dp. The base colour is drawn at 85% opacity.
        Box(
            modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(baseColor.copy(alpha = 0.85f), SpotifyCardBg))).padding(16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                genre.title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
