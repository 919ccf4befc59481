/*
 * Draws the text of one search tab. When the tab is selected the text is black and bold; otherwise
 * it is white and medium weight. Padding and the 13 sp size stay the same in both cases.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun SpotifySearchTabLabel(
    selected: Boolean,
    label: String,
) {
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 7.dp),
        color = if (selected) Color.Black else Color.White,
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
    )
}
