/*
 * Keeps a String list and an Android Context and acts as a two-argument function taking a shelf
 * item and a String. invoke passes the Context first, then the list, then both arguments to the
 * action picked by classId.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.snapshots.SnapshotStateList

// Routes a shelf item and string callback to the lambda body picked by classId.
class SpotifyScreenLambda134(
    val list: SnapshotStateList<String>,
    val context: android.content.Context,
    val classId: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        // Arguments of the wrong type throw ClassCastException, and any classId other than 0 runs
        // the second action.
        return when (this.classId) {
            0 -> spotifyAction47(this.context, this.list, p0 as com.vellenix.plus.music.data.model.ShelfItem, p1 as String)
            else -> spotifyAction48(this.context, this.list, p0 as com.vellenix.plus.music.data.model.ShelfItem, p1 as String)
        }
    }
}
