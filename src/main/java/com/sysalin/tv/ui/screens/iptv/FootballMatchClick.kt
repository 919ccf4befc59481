package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.sysalin.tv.core.iptv.FootballMatch

// Opens the match when it can be opened, otherwise only marks it as selected.
internal class FootballMatchClick(
    private val game: FootballMatch,
    private val onMatch: Function1<FootballMatch, Unit>,
    private val nowDelegate: MutableLongState,
    private val selectedDelegate: MutableState<FootballMatch?>
) : Function0<Unit> {
    override fun invoke() {
        // now is read from nowDelegate on every click, so canOpen sees the current time rather
        // than the time the callback was created.
        val now = nowDelegate.longValue
        // onMatch runs only when the match can be opened. Otherwise it only updates the selection.
        if (canOpen(game, now)) onMatch(game) else selectedDelegate.value = game
    }
}
