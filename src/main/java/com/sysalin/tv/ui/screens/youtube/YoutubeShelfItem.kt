/*
 * Renders one lazy-list entry as a titled horizontal row of video cards. The entry's index picks a
 * title from shelfTitles, and that title looks up the row's videos in the observable shelves map,
 * so a later map update for that title recomposes the row. Clicking a card passes the whole row
 * and the card's position in it to openVideo.
 */
package com.sysalin.tv.ui.screens.youtube

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.vellenix.plus.YoutubeInnerTube

class YoutubeShelfItem(
    private val shelfTitles: List<String>,
    private val shelves: SnapshotStateMap<String, List<YoutubeInnerTube.YtVideo>>,
    private val openVideo: (List<YoutubeInnerTube.YtVideo>, Int) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val title = shelfTitles[index]
        // A title with no map entry gives an empty list, so only the header is shown.
        val videos = shelves[title].orEmpty()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 10.dp)
            )
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                contentPadding = PaddingValues(end = 20.dp)
            ) {
                // videoIndex counts positions within this same videos list that is passed to
                // openVideo, so the list and the index always match.
                itemsIndexed(videos) { videoIndex, video ->
                    YoutubeVideoCard(
                        video = video,
                        modifier = Modifier.width(235.dp),
                        onClick = {
                            openVideo(videos, videoIndex)
                        }
                    )
                }
            }
        }
    }
}
