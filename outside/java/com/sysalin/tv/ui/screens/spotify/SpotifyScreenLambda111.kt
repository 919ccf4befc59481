/*
 * Wraps a read-only nullable Boolean state in a no-argument function that hands the state to the
 * first action when classId is 0 and to the second otherwise.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.State

// Routes a no-argument callback reading a state to the lambda body picked by classId.
class SpotifyScreenLambda111(
    val state: State<Boolean?>,
    val classId: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.classId) {
            0 -> spotifyAction25(this.state)
            else -> spotifyAction26(this.state)
        }
    }
}
