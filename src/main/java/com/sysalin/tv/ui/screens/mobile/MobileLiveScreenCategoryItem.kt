/*
 * Draws one row of a lazy list of IPTV categories. The list index picks a category from items, and
 * the row is highlighted only when no search is active and the category's id equals selectedState.
 * Taps go to a MobileLiveCategoryClick built from the category and the shared query and selection
 * states, so the row and the rest of the screen act on the same MutableState holders. The row
 * shows a trimmed name and, when counts has a positive entry for the id, that number.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysalin.tv.core.iptv.IptvCategory
import com.sysalin.tv.ui.theme.SysalinTheme

/**
 * counts is a SnapshotStateMap, so reading it inside content lets a change to a category's count
 * recompose that row.
 */
internal class MobileLiveScreenCategoryItem(
    private val items: List<IptvCategory>,
    private val searching: Boolean,
    private val queryState: MutableState<String>,
    private val selectedState: MutableState<String?>,
    private val counts: SnapshotStateMap<String, Int>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val category: IptvCategory = items[index]
        val selected = !searching && category.id == selectedState.value
        val onClick = remember(queryState, selectedState, category) {
            // The handler is cached and rebuilt only when the category or either state holder
            // changes, not when the query or selection values change.
            MobileLiveCategoryClick(category, queryState, selectedState)
        }
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (selected) RowSelectedBg else RowBg)
                    .border(
                        width = 1.dp,
                        color = if (selected) SysalinTheme.colors.primary else RowBorder,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clickable(onClick = onClick)
                    .padding(horizontal = 12.dp, vertical = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two prefixes are removed in order, so "Canais | News" and "CANAIS | News" both
            // become "News". Any other casing keeps its prefix, and "Canais | CANAIS | X" loses
            // both.
            val displayName =
                category.name
                    .removePrefix("Canais | ")
                    .removePrefix("CANAIS | ")
            // weight(1f) gives the name all the width left over, so a long name is cut with an
            // ellipsis on its single line and the count stays visible at the end.
            Text(
                text = displayName,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 13.5.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // An id with no entry or with a count of 0 or less shows no number, so an entry of 0
            // is never drawn.
            if (counts[category.id]?.takeIf { it > 0 } != null) {
                Text(
                    text = counts[category.id].toString(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = TextDim,
                    fontSize = 11.sp
                )
            }
        }
    }
}
