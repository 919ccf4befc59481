/*
 * Captures a genre, a coroutine scope, a Boolean state and a nullable detail page state, so that a
 * no-argument call can pass all four to the action chosen by classId.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState

// Routes a genre click callback to the lambda body picked by classId.
class SpotifyScreenLambda130(
    val genre: com.vellenix.plus.music.data.model.MoodGenre,
    val scope: kotlinx.coroutines.CoroutineScope,
    val state: MutableState<Boolean>,
    val detailPageState: MutableState<com.vellenix.plus.music.data.model.DetailPage?>,
    val classId: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        // classId 0 picks the first action; every other value, negatives included, runs the
        // second.
        return when (this.classId) {
            0 -> spotifyAction43(this.genre, this.scope, this.state, this.detailPageState)
            else -> spotifyAction44(this.genre, this.scope, this.state, this.detailPageState)
        }
    }
}
