/*
 * Wraps an observable String list in a no-argument function that hands the list to the first
 * action when classId is 0 and to the second otherwise.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.snapshots.SnapshotStateList

// Routes a no-argument callback to the lambda body picked by classId.
class SpotifyScreenLambda124(
    val list: SnapshotStateList<String>,
    val classId: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.classId) {
            0 -> spotifyAction37(this.list)
            else -> spotifyAction38(this.list)
        }
    }
}
