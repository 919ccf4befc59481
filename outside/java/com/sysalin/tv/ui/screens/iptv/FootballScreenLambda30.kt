/*
 * Adapts four single-argument callbacks to one class. The captured value is fixed at construction
 * and the argument arrives on invoke, and each is cast to the type its branch needs. Any id above
 * 2 hands both values to the keyboard action.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.media3.exoplayer.ExoPlayer

// One captured value; classId picks the callback it is handed to.
class FootballScreenLambda30(
    private val captured: Any?,
    private val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> itemKeyAt(value as Int, captured as List<*>)
        1 -> collectSearchable(captured as ArrayList<*>, value as Searchable)
        2 -> createLivePlayerView(captured as ExoPlayer, value as Context)
        else -> hideKeyboardOnAction(captured as SoftwareKeyboardController?, value as KeyboardActionScope)
    }
}
