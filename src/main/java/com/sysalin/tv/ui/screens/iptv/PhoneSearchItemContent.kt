/*
 * Adds search result cells to a lazy grid, drawing each item as a compact channel row with a logo
 * when live is true or as a poster card with a caption otherwise. Both branches build a click
 * handler that hides the software keyboard before calling open, so the keyboard closes ahead of
 * whatever open does. Images load asynchronously through Coil, and the caller's grid decides how
 * many columns the cells span.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.sysalin.tv.core.iptv.IptvItem

/**
 * As a LazyGridScope extension it must be called inside a lazy grid's content block, and live
 * applies to the whole list rather than to each item.
 */
internal fun LazyGridScope.phoneSearchItems(
    items: List<IptvItem>,
    live: Boolean,
    keyboard: SoftwareKeyboardController?,
    open: (IptvItem) -> Unit,
) {
    items(items) { item ->
        if (live) {
            // Remembered per item and keyed on keyboard, open and the item, so the lambda is
            // rebuilt only when one of them changes; a null keyboard simply skips hiding.
            val click = remember(keyboard, open, item) {
                {
                    keyboard?.hide()
                    open(item)
                }
            }
            // A fixed 58dp height keeps live rows uniform, and clip comes before background so the
            // translucent fill follows the rounded corners.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color(0x14FFFFFF))
                    .border(1.dp, Color(0x1FFFFFFF), RoundedCornerShape(14.dp))
                    .clickable(onClick = click)
                    .padding(horizontal = 8.dp),
                Arrangement.Start,
                Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0x22FFFFFF))
                        .padding(4.dp),
                    Alignment.Center,
                ) {
                    // A null or blank image URL falls back to a generic live TV icon instead of an
                    // empty tile.
                    if (item.image.isNullOrBlank()) {
                        Icon(Icons.Default.LiveTv, null, tint = Color(0x88FFFFFF))
                    } else {
                        // Fit keeps the whole logo visible inside the 32dp left after the 4dp
                        // padding on each side of the 40dp tile.
                        AsyncImage(
                            item.image,
                            null,
                            Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
                Spacer(Modifier.width(8.dp))
                Text(
                    item.name,
                    color = Color.White,
                    fontSize = 13.sp,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        } else {
            // Same keyboard-hiding handler as in the live branch, with the same remember keys.
            val click = remember(keyboard, open, item) {
                {
                    keyboard?.hide()
                    open(item)
                }
            }
            Column(Modifier.clickable(onClick = click), Arrangement.Top, Alignment.Start) {
                // The poster keeps a 2:3 shape and is cropped to fill it, while the dark
                // background shows wherever no image is drawn.
                AsyncImage(
                    item.image,
                    item.name,
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f / 3f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFF1A1C22)),
                    contentScale = ContentScale.Crop,
                )
                Spacer(Modifier.height(4.dp))
                // Captions stop at two lines and end with an ellipsis, so long names do not push
                // cells in the same row to different heights.
                Text(item.name, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 15.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
        }
    }
}
