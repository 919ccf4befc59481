/*
 * Binds a coroutine scope, a nullable navigation entry state and a nullable detail page state to a
 * no-argument function. That function forwards them, in this order, to one of two actions picked
 * by classId.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState

// Routes a no-argument callback to the lambda body picked by classId.
class SpotifyScreenLambda133(
    val scope: kotlinx.coroutines.CoroutineScope,
    val state: MutableState<com.vellenix.plus.music.data.model.NavEntry?>,
    val detailPageState: MutableState<com.vellenix.plus.music.data.model.DetailPage?>,
    val classId: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        // Only classId 0 selects the first action.
        return when (this.classId) {
            0 -> spotifyAction45(this.scope, this.state, this.detailPageState)
            else -> spotifyAction46(this.scope, this.state, this.detailPageState)
        }
    }
}
