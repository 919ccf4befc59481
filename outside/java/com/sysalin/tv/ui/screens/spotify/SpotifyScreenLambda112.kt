/*
 * Holds a read-only and a mutable Boolean state and, on each no-argument call, passes both to one
 * of two actions picked by classId.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Routes a no-argument callback to the lambda body picked by classId.
class SpotifyScreenLambda112(
    val state: State<Boolean?>,
    val mutableState: MutableState<Boolean>,
    val classId: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.classId) {
            // The mutable state goes first and the read-only one second, the reverse of the
            // constructor order.
            0 -> spotifyAction27(this.mutableState, this.state)
            else -> spotifyAction28(this.mutableState, this.state)
        }
    }
}
