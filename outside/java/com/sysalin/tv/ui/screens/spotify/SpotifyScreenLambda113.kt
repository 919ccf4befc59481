/*
 * Pairs a nullable String state with an observable String list and exposes them as a two-argument
 * function. Each call forwards both values, plus its two String arguments, to the action chosen by
 * classId.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

// Routes a two-string callback to the lambda body picked by classId.
class SpotifyScreenLambda113(
    val state: MutableState<String?>,
    val list: SnapshotStateList<String>,
    val classId: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast to non-null String, so a null or non-String argument throws. Any
     * classId other than 0 selects the second action.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        return when (this.classId) {
            0 -> spotifyAction29(this.state, this.list, p0 as String, p1 as String)
            else -> spotifyAction30(this.state, this.list, p0 as String, p1 as String)
        }
    }
}
