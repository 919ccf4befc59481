/*
 * Draws one row of the live channel list. The list index picks a LiveChannelGroup, which counts as
 * selected when its preferred channel id equals that of playingGroup, or when any of its variant
 * ids equals playingVariantIdState. Selection makes the name bold, the border the primary colour,
 * and adds a red dot. A tap goes to a MobileLiveChannelGroupClick that receives the player,
 * repository, sync object, fullscreen callback and the shared playing, variant, error and
 * buffering state holders, so every row and the player view act on the same objects.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import com.sysalin.tv.core.iptv.IptvContinueSync
import com.sysalin.tv.core.iptv.LiveChannelGroup
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.ui.theme.SysalinTheme

/**
 * handedOff is a mutable array passed by reference, so the click handler and the list share writes
 * to its elements.
 */
internal class MobileLiveScreenChannelGroupItem(
    private val items: List<LiveChannelGroup>,
    private val playingGroup: LiveChannelGroup?,
    private val searching: Boolean,
    private val handedOff: BooleanArray,
    private val player: ExoPlayer,
    private val onOpenFullscreen: (channelId: String, startAt: Long?) -> Unit,
    private val autoQualityState: State<String>,
    private val repository: XtreamRepository,
    private val continueSync: IptvContinueSync,
    private val listCategory: String?,
    private val playingVariantIdState: MutableState<String?>,
    private val playingState: MutableState<Boolean>,
    private val playErrorState: MutableState<String?>,
    private val bufferingState: MutableState<Boolean>,
) : Function4<LazyItemScope?, Int, Composer?, Int, Unit> {

    // Compiled composable lambdas take the composer and the change flags as extra arguments.
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val group: LiveChannelGroup = items[index]
        // Indicador de "a tocar" compara pelo id do canal preferido ou pela
        // variante em reprodução.
        val selected =
            playingGroup?.preferred?.id == group.preferred.id ||
                group.variants.any { v -> v.id == playingVariantIdState.value }
        val onClick = remember(
            selected,
            searching,
            playingGroup,
            handedOff,
            player,
            onOpenFullscreen,
            autoQualityState,
            repository,
            continueSync,
            group,
            listCategory
        ) {
            // If playingGroup is null, only a variant match can select the row, and reading
            // playingVariantIdState here recomposes the row when it changes. Because selected is a
            // key, the handler is rebuilt when the row gains or loses the playing mark. The four
            // MutableState holders are not keys, so a cached handler keeps the holder objects
            // first passed to it. handedOff is a key only by reference, so changes to its elements
            // do not rebuild the handler.
            MobileLiveChannelGroupClick(
                selected,
                group,
                listCategory,
                searching,
                playingGroup,
                handedOff,
                player,
                onOpenFullscreen,
                playingState,
                playingVariantIdState,
                playErrorState,
                continueSync,
                autoQualityState,
                bufferingState,
                repository
            )
        }
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (selected) RowSelectedBg else RowBg)
                    .border(
                        width = 1.dp,
                        color = if (selected) SysalinTheme.colors.primary else RowBorder,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clickable(onClick = onClick)
                    .padding(horizontal = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo always comes from the group's preferred channel, whichever variant is
            // playing.
            ChannelLogo(url = group.preferred.image, size = 40.dp)
            Spacer(modifier = Modifier.width(10.dp))
            // Two lines at a 16.sp line height take about 32 units at default font scale, which
            // fits inside the fixed 58.dp row height.
            Text(
                text = group.name,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 13.5.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                lineHeight = 16.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The dot appears under the same selected test that sets the bold text and the primary
            // border.
            if (selected) {
                Box(
                    modifier =
                        Modifier
                            .padding(start = 6.dp)
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(LiveRed)
                )
            }
        }
    }

    /**
     * As in the category row, the index is passed straight through to items[index], so it must be
     * within the list passed to this class.
     */
    override fun invoke(scope: LazyItemScope?, index: Int, composer: Composer?, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Any as Function4<LazyItemScope?, Int, Composer?, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
