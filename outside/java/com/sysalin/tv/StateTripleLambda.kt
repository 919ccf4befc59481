/*
 * Bundles three MutableState holders with a classId into a no-argument function. invoke forwards
 * all three, in the same order, to one of eleven actions: two main, four IPTV, two retro and three
 * YouTube. classId 10, or any value outside 0 to 9, reaches youtubeStateAction2.
 */
package com.sysalin.tv

import androidx.compose.runtime.MutableState
import com.sysalin.tv.ui.screens.iptv.iptvStateAction0
import com.sysalin.tv.ui.screens.iptv.iptvStateAction1
import com.sysalin.tv.ui.screens.iptv.iptvStateAction2
import com.sysalin.tv.ui.screens.iptv.iptvStateAction3
import com.sysalin.tv.ui.screens.iptv.retroStateAction0
import com.sysalin.tv.ui.screens.iptv.retroStateAction1
import com.sysalin.tv.ui.screens.youtube.youtubeStateAction0
import com.sysalin.tv.ui.screens.youtube.youtubeStateAction1
import com.sysalin.tv.ui.screens.youtube.youtubeStateAction2

internal class StateTripleLambda(
    private val state: MutableState<Any?>,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val classId: Int
) : () -> Any? {
    /**
     * The states are passed by position, so swapping state and state1 at construction changes
     * which holder each action receives.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> mainStatesAction0(state, state1, state2)
        1 -> mainStatesAction1(state, state1, state2)
        2 -> iptvStateAction0(state, state1, state2)
        3 -> iptvStateAction1(state, state1, state2)
        4 -> iptvStateAction2(state, state1, state2)
        5 -> iptvStateAction3(state, state1, state2)
        6 -> retroStateAction0(state, state1, state2)
        7 -> retroStateAction1(state, state1, state2)
        8 -> youtubeStateAction0(state, state1, state2)
        9 -> youtubeStateAction1(state, state1, state2)
        else -> youtubeStateAction2(state, state1, state2)
    }
}
