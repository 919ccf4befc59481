/*
 * Serves many one-argument callbacks with one class by storing the captured value as Any and
 * recasting it according to classId. Indices 0 to 8 treat target as an observable String list.
 * Depending on the index, they cast the argument to a local playlist, a shelf item, a browse item
 * or the other playlist type. Any other index treats target as a no-argument Unit function and the
 * argument as a keyboard action scope.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.snapshots.SnapshotStateList

// Routes a one-argument callback to the lambda body picked by classId; target's type depends on classId.
class SpotifyScreenLambda135(
    val target: Any,
    val classId: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * target and classId must agree. A function target with an index from 0 to 8, or a list target
     * with any other index, throws ClassCastException here. The list's element type is not
     * checked, so a list of another type would fail only inside the action.
     */
    override fun invoke(p0: Any?): Any? {
        // For example, classId 4 casts the argument to the other playlist type, while classId 9
        // and classId 42 both reach the final branch and expect a function target.
        return when (this.classId) {
            0 -> spotifyAction49(this.target as SnapshotStateList<String>, p0 as com.vellenix.plus.music.spotify.LocalPlaylist)
            1 -> spotifyAction50(this.target as SnapshotStateList<String>, p0 as com.vellenix.plus.music.spotify.LocalPlaylist)
            2 -> spotifyAction51(this.target as SnapshotStateList<String>, p0 as com.vellenix.plus.music.data.model.ShelfItem)
            3 -> spotifyAction52(this.target as SnapshotStateList<String>, p0 as com.vellenix.plus.music.data.model.BrowseItem)
            4 -> spotifyAction53(this.target as SnapshotStateList<String>, p0 as com.vellenix.plus.music.spotify.SpotifyPlaylist)
            5 -> spotifyAction54(this.target as SnapshotStateList<String>, p0 as com.vellenix.plus.music.spotify.LocalPlaylist)
            6 -> spotifyAction55(this.target as SnapshotStateList<String>, p0 as com.vellenix.plus.music.data.model.ShelfItem)
            7 -> spotifyAction56(this.target as SnapshotStateList<String>, p0 as com.vellenix.plus.music.data.model.BrowseItem)
            8 -> spotifyAction57(this.target as SnapshotStateList<String>, p0 as com.vellenix.plus.music.spotify.SpotifyPlaylist)
            else -> spotifyAction58(this.target as kotlin.jvm.functions.Function0<Unit>, p0 as androidx.compose.foundation.text.KeyboardActionScope)
        }
    }
}
