/*
 * Draws one feed chip as rounded, padded text. The selected chip is held in the shared
 * MutableIntState: each chip compares its own index with it, and a tap writes this index there,
 * which recolors both the old and the new chip. The click lambda is remembered per state and
 * index, so it stays the same object across recompositions.
 */
package com.sysalin.tv.ui.screens.youtube

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Chip for the feed at [index]; tapping it selects that feed.
@Composable
internal fun FeedChipContent(
    items: List<YtFeed>,
    selectedFeedIndex: MutableIntState,
    index: Int,
) {
    val feed = items[index]
    // Reading intValue here makes this chip recompose whenever the selection changes.
    val selected = index == selectedFeedIndex.intValue
    Text(
        text = feed.label,
        color = if (selected) Color.Black else Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) Color.White else YtChip)
            .clickable(
                onClick = remember(selectedFeedIndex, index) { { selectedFeedIndex.intValue = index } },
            )
            .padding(horizontal = 12.dp, vertical = 7.dp))
}
