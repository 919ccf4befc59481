/*
 * Draws one tile of a lazy ROM grid. It takes the game at the given index and shows its cover
 * cropped into a rounded box with a fixed aspect ratio, with the title underneath. A tap anywhere
 * on the tile writes that game into the shared selected state, so any reader of that state sees
 * the new pick.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.sysalin.tv.core.iptv.RetroGame

// One cover tile of the mobile ROM grid; tapping it marks the game as selected.
@Composable
fun LazyGridItemScope.MobileRetroRomsItemContent(
    items: List<RetroGame>,
    index: Int,
    selected: MutableState<RetroGame?>
) {
    // The index must be within the list; an out-of-range index throws instead of drawing an empty
    // tile.
    val game = items[index]
    // The click sits on the whole column, so tapping the cover or the title selects the game.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { selected.value = game }
    ) {
        // With an aspect ratio of 0.78, height is width divided by 0.78, so a 100dp-wide tile is
        // about 128dp tall. Clipping comes before the background, so the dark fill and the image
        // both keep the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.78f)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFF121218))
        ) {
            // Crop fills the box and trims the edges of covers whose shape differs. Where no image
            // is drawn, the dark background shows.
            AsyncImage(
                model = game.cover,
                contentDescription = game.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Titles stop at two lines and end with an ellipsis, so with a 15sp line height the text
        // is at most 30sp tall.
        Text(
            text = game.title,
            modifier = Modifier.padding(top = 6.dp),
            color = RetroText,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
