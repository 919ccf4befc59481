/*
 * Draws one rounded, clickable season label for a lazy row slot, finding the season number by
 * index in items. It styles the label as selected when that number equals selectedSeason, and a
 * click passes the number to onSeasonSelected.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SeasonChipItem(
    private val items: List<Int>,
    private val selectedSeason: Int,
    private val onSeasonSelected: (Int) -> Unit
) {
    // Renders one season chip of the lazy row; season 0 holds the specials.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val seasonNumber = items[index]
        // At most one season is highlighted at a time, unless items contains duplicates.
        val selected = seasonNumber == selectedSeason
        val shape = RoundedCornerShape(18.dp)
        val label = if (seasonNumber == 0) "Especiais" else "Temporada $seasonNumber"
        val textColor = if (selected) Color.Black else Color.White
        val fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
        // Unselected chips get a faint translucent white fill and border, so only the selected
        // chip is solid white.
        val background = if (selected) Color.White else Color.White.copy(alpha = 0.08f)
        val borderColor = if (selected) Color.White else Color.White.copy(alpha = 0.14f)
        // The click lambda is kept across recompositions and rebuilt only when the callback or the
        // season number changes.
        val onClick = remember(onSeasonSelected, seasonNumber) { { onSeasonSelected(seasonNumber) } }
        // The clip comes before the background so the fill follows the rounded shape, and the
        // padding comes after clickable so the padded area also responds to taps.
        Text(
            text = label,
            modifier = Modifier
                .clip(shape)
                .background(background)
                .border(width = 1.dp, color = borderColor, shape = shape)
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 8.dp),
            color = textColor,
            fontWeight = fontWeight,
            fontSize = 13.sp
        )
    }
}
