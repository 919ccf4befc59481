/*
 * A one-argument function object that keeps a song and a state holder and passes them on with the
 * call's argument. classId 0 casts that argument to a LocalPlaylist, and any other classId casts
 * it to a string.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import com.vellenix.plus.music.data.model.Song
import com.vellenix.plus.music.spotify.LocalPlaylist

// Holds captured values and forwards to the lambda body chosen by classId.
class `SpotifyScreenKt$$ExternalSyntheticLambda203`(
    val song: Song?,
    val state: MutableState<*>?,
    val classId: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (classId) {
            0 -> SpotifyScreenKt.`$r8$lambda$wljmNYIs3KJacXawC7X_wGTcyyo`(
                song,
                state,
                p0 as LocalPlaylist?
            )

            else -> SpotifyScreenKt.`$r8$lambda$HC7a_1Umxl_Zu3Z_YA5R5bXrRpI`(
                song,
                state,
                p0 as String?
            )
        }
    }
}
