/*
 * Captures a state holding a String list and an observable String list. On each no-argument call
 * it passes both to one of four actions chosen by classId; 3 and every value outside 0 to 2 share
 * the last action.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

// Routes a no-argument callback to the lambda body picked by classId.
class SpotifyScreenLambda121(
    state: MutableState<List<String>>,
    val list: SnapshotStateList<String>,
    val classId: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Stores the constructor's MutableState under the read-only State type, so the actions receive
     * the same object through the State interface only.
     */
    val state: State<List<String>> = state

    override fun invoke(): Any? {
        return when (this.classId) {
            0 -> spotifyAction31(this.state, this.list)
            1 -> spotifyAction32(this.state, this.list)
            2 -> spotifyAction33(this.state, this.list)
            else -> spotifyAction34(this.state, this.list)
        }
    }
}
