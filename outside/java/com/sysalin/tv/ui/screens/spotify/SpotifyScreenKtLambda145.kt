/*
 * A one-argument function object that keeps a Context and a state holder and passes them, with the
 * call's argument cast to a nullable Song, to one of two SpotifyScreenKt functions.
 */
package com.sysalin.tv.ui.screens.spotify

import android.content.Context
import androidx.compose.runtime.MutableState
import com.vellenix.plus.music.data.model.Song

// Holds captured values and forwards to the lambda body chosen by classId.
class `SpotifyScreenKt$$ExternalSyntheticLambda145`(
    val context: Context?,
    val state: MutableState<*>?,
    val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // classId 0 picks the first target; any other value picks the second.
        return when (classId) {
            0 -> SpotifyScreenKt.`$r8$lambda$oVySAT1xprGO4tm2ES80arR9wBk`(
                context,
                state,
                p0 as Song?
            )

            else -> SpotifyScreenKt.`$r8$lambda$298UYibK_7TtLRvg9RuCog84uu4`(
                context,
                state,
                p0 as Song?
            )
        }
    }
}
