/*
 * Bundles one shared MutableState with an index and acts as a single one-argument function. invoke
 * uses classId to pick one of twenty-two actions. It casts the untyped argument to the type that
 * action expects (a FocusState, a Song or a String) and passes it on together with the state.
 * Callers choose the action when they build the instance, so the same class can serve focus, song
 * and text callbacks.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState

// Routes a one-argument screen callback to the lambda body picked by classId.
class SpotifyScreenLambda0(
    val classId: Int,
    val state: MutableState<Any?>,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Returns whatever the chosen action returns. The argument is cast without a check, so a value
     * of the wrong type for the chosen classId throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        // Any classId above 20, or a negative one, falls to the final branch and is treated as a
        // String action.
        return when (this.classId) {
            0 -> spotifyAction1(this.state, p0 as androidx.compose.ui.focus.FocusState)
            1 -> spotifyAction2(this.state, p0 as androidx.compose.ui.focus.FocusState)
            2 -> spotifyAction3(this.state, p0 as androidx.compose.ui.focus.FocusState)
            3 -> spotifyAction4(this.state, p0 as com.vellenix.plus.music.data.model.Song)
            4 -> spotifyAction5(this.state, p0 as String)
            5 -> spotifyAction6(this.state, p0 as androidx.compose.ui.focus.FocusState)
            6 -> spotifyAction7(this.state, p0 as com.vellenix.plus.music.data.model.Song)
            7 -> spotifyAction8(this.state, p0 as com.vellenix.plus.music.data.model.Song)
            8 -> spotifyAction9(this.state, p0 as String)
            9 -> spotifyAction10(this.state, p0 as String)
            10 -> spotifyAction11(this.state, p0 as androidx.compose.ui.focus.FocusState)
            11 -> spotifyAction12(this.state, p0 as String)
            12 -> spotifyAction13(this.state, p0 as androidx.compose.ui.focus.FocusState)
            13 -> spotifyAction14(this.state, p0 as androidx.compose.ui.focus.FocusState)
            14 -> spotifyAction15(this.state, p0 as androidx.compose.ui.focus.FocusState)
            15 -> spotifyAction16(this.state, p0 as androidx.compose.ui.focus.FocusState)
            16 -> spotifyAction17(this.state, p0 as androidx.compose.ui.focus.FocusState)
            17 -> spotifyAction18(this.state, p0 as String)
            18 -> spotifyAction19(this.state, p0 as androidx.compose.ui.focus.FocusState)
            19 -> spotifyAction20(this.state, p0 as androidx.compose.ui.focus.FocusState)
            20 -> spotifyAction21(this.state, p0 as String)
            else -> spotifyAction22(this.state, p0 as String)
        }
    }
}
