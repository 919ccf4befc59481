/*
 * Turns tab selection into a one-argument function. invoke casts its argument to a tab value and
 * forwards it, with the String list, the Int selection state and the tab state, to one of two
 * actions picked by classId.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

// Routes a tab selection callback to the lambda body picked by classId.
class SpotifyScreenLambda123(
    val list: SnapshotStateList<String>,
    val selectedTab: MutableState<Int>,
    val tabState: MutableState<SpotifyTab>,
    val classId: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * A non-tab argument throws ClassCastException. classId 0 selects the first action and every
     * other value the second.
     */
    override fun invoke(p0: Any?): Any? {
        return when (this.classId) {
            0 -> spotifyAction35(this.list, this.selectedTab, this.tabState, p0 as SpotifyTab)
            else -> spotifyAction36(this.list, this.selectedTab, this.tabState, p0 as SpotifyTab)
        }
    }
}
