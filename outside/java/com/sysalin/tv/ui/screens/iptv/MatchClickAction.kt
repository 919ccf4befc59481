/*
 * Binds a match, its callback and a shared state so a click can run later with no argument. Id 0
 * runs the main handler and any other value runs the secondary one.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState
import com.sysalin.tv.core.iptv.FootballMatch

// Click action on a match; classId picks which handler runs.
class MatchClickAction(
    private val onMatch: Function1<Any, Any>,
    private val match: FootballMatch,
    private val state: MutableState<Any>,
    private val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? =
        if (classId == 0) handleMatchClick(onMatch, match, state)
        else handleMatchSecondaryClick(onMatch, match, state)
}
