/*
 * Renders one lyric line in a lazy list. The line whose position equals activeLyricIndex is drawn
 * green, larger and extra bold, and every other line is white at 55% alpha. Clicking any line
 * seeks playback to that line's timeMs.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vellenix.plus.music.spotify.LyricLineItem

@Composable
private fun LazyItemScope.LyricLineItemContent(
    items: List<LyricLineItem>,
    i: Int,
    activeLyricIndex: Int,
    onSeekTo: (Long) -> Unit,
) {
    // items[i] throws if i is outside the list, so i must come from the list's own index range.
    val item = items[i]
    val active = i == activeLyricIndex
    // The click lambda is remembered with onSeekTo and item as keys, so it is rebuilt only when
    // either of them changes.
    Text(
        text = item.text,
        color = if (active) SpotifyGreen else Color.White.copy(alpha = 0.55f),
        fontSize = if (active) 20.sp else 16.sp,
        fontWeight = if (active) FontWeight.ExtraBold else FontWeight.Medium,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onSeekTo, item) { { onSeekTo(item.timeMs) } })
            .padding(vertical = 2.dp),
    )
}
