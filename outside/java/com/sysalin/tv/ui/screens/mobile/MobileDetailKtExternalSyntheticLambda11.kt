/*
 * Carries two untyped captures and an Int, and acts as a one-argument callback whose meaning
 * depends on classId. invoke casts first, second and the incoming argument to the types of the
 * chosen target. That target is a detail list builder, a live player layout update, a discover
 * grid change handler or a music list builder. The Int is passed through in the second position in
 * each branch.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.ui.AspectRatioFrameLayout
import com.sysalin.tv.ui.screens.iptv.updateLivePlayerLayout
import com.sysalin.tv.ui.screens.search.onDiscoverGridChanged
import com.sysalin.tv.ui.screens.spotify.musicListContent
import com.vellenix.plus.music.playback.MusicPlayerUiState

// Shared one-argument callback; classId selects which captured lambda body runs.
class MobileDetailKtExternalSyntheticLambda11(
    val first: Any?,
    val value: Int,
    val second: Any?,
    val classId: Int
) : (Any?) -> Any? {

    /**
     * Branches 0 and 3 both expect a LazyListScope as the argument, and any classId other than 0,
     * 1 or 2 builds the music list.
     */
    override fun invoke(arg: Any?): Any? {
        when (classId) {
            0 -> {
                val list = first as List<*>
                val callback = second as Function1<*, *>
                val scope = arg as LazyListScope
                return detailListContent(list, value, callback, scope)
            }
            // Here the incoming argument is the player view itself, so the caller must hand over
            // an AspectRatioFrameLayout; any other type fails the cast.
            1 -> {
                val list = first as SnapshotStateList<*>
                val otherList = second as SnapshotStateList<*>
                val layout = arg as AspectRatioFrameLayout
                return updateLivePlayerLayout(list, value, otherList, layout)
            }
            // The incoming argument is cast to Boolean, so a null or non-Boolean argument throws
            // at this cast.
            2 -> {
                val gridState = first as LazyGridState
                val state = second as MutableState<*>
                val flag = arg as Boolean
                return onDiscoverGridChanged(gridState, value, state, flag)
            }
            else -> {
                val playerState = first as MusicPlayerUiState
                val callback = second as Function1<*, *>
                val scope = arg as LazyListScope
                return musicListContent(playerState, value, callback, scope)
            }
        }
    }
}
