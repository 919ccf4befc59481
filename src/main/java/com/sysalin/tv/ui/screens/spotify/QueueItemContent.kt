/*
 * Draws one playback-queue row as a horizontal layout. A fixed-width marker sits on the left, and
 * a title and artist stack takes the remaining width. Every row except the playing one also gets a
 * close button. That button sends the row's own index back through onRemoveQueueIndex, so the
 * caller decides how the queue changes.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vellenix.plus.music.data.model.Song

/**
 * Renders one queue row. index is zero-based, so the row for index 0 shows "1". The current row has no
 * remove button.
 */
@Composable
internal fun QueueItem(
    index: Int,
    song: Song,
    isCurrent: Boolean,
    onRemoveQueueIndex: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The marker has a fixed width of 22.dp, so the play glyph and numbers line up across
        // rows. For example, index 9 shows "10" in the same slot.
        Text(
            text = if (isCurrent) "▶" else (index + 1).toString(),
            color = if (isCurrent) SpotifyGreen else SpotifyMuted,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(22.dp),
        )
        // weight(1f) gives this column all the width left after the marker and the optional
        // button. Long titles and artists then ellipsize on one line instead of pushing the button
        // off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = song.title,
                color = if (isCurrent) SpotifyGreen else Color.White,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = song.artist,
                color = SpotifyMuted,
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (!isCurrent) {
            // The lambda is remembered with the callback and index as keys. A row that shifts to a
            // new index gets a fresh lambda, so it never reports its old position.
            SpotifyFocusableIconButton(
                icon = Icons.Default.Close,
                contentDescription = "Remover",
                onClick = remember(onRemoveQueueIndex, index) { { onRemoveQueueIndex(index) } },
            )
        }
    }
}
