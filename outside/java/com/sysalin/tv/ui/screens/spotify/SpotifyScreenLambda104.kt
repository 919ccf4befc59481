/*
 * Bundles a song, a playlist list, a Boolean state and three callbacks into one two-argument
 * function. invoke forwards all six captured values, followed by the Composer and Int it receives,
 * to one of two actions chosen by classId.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.vellenix.plus.music.data.model.Song
import com.vellenix.plus.music.spotify.SpotifyPlaylist

// Routes a composable content callback to the lambda body picked by classId.
class SpotifyScreenLambda104(
    val song: Song,
    val list: List<SpotifyPlaylist>,
    val onSelect: (String?) -> Unit,
    val state: MutableState<Boolean>,
    val onCancel: () -> Unit,
    val onChange: (String) -> Unit,
    val classId: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * p0 must be a Composer and p1 an Int, or the casts throw.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? {
        // Only classId 0 picks the first action; any other value runs the second.
        return when (this.classId) {
            0 -> spotifyAction23(this.song, this.list, this.onSelect, this.state, this.onCancel, this.onChange, p0 as Composer, p1 as Int)
            else -> spotifyAction24(this.song, this.list, this.onSelect, this.state, this.onCancel, this.onChange, p0 as Composer, p1 as Int)
        }
    }
}
