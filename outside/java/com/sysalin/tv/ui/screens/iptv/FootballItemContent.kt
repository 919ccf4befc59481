package com.sysalin.tv.ui.screens.iptv

import com.sysalin.tv.core.iptv.FootballMatch

/**
 * Per-match item content of the football grid: renders a [FootballCard] for
 * the match at the given index, with a remembered click handler.
 */
internal class FootballItemContent(
    private val items: List<Any?>,
    private val prefs: android.content.SharedPreferences,
    private val onMatch: (FootballMatch) -> Unit,
    private val nowDelegate: androidx.compose.runtime.MutableLongState,
    private val selectedDelegate: androidx.compose.runtime.MutableState<FootballMatch?>,
) : (androidx.compose.foundation.lazy.grid.LazyGridItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(gridScope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, index: Int, composer: androidx.compose.runtime.Composer, flags: Int) {
        var fl = flags
        // Bits 1-2 record whether gridScope changed (4) or not (2); they are set only if the
        // caller left them empty.
        if (fl and 6 == 0) fl = fl or if (composer.changed(gridScope)) 4 else 2
        if (fl and 48 == 0) fl = fl or if (composer.changed(index)) 32 else 16
        // Skips the body when no tracked argument changed and the composer allows skipping.
        if (!composer.shouldExecute(fl and 1, fl and 0b10010011 != 0b10010010)) { composer.skipToGroupEnd(); return }
        val match = items[index] as FootballMatch
        composer.startReplaceGroup(1629345737)
        val elapsed = nowDelegate.longValue
        val enabled = prefs.contains(match.id)
        val onMatchVal = composer.changed(match) or composer.changed(onMatch)
        var cb = composer.rememberedValue()
        // Builds a new click handler only on first composition or when match or onMatch changed;
        // otherwise the remembered one is reused.
        if (onMatchVal || cb == androidx.compose.runtime.Composer.Empty) {
            cb = MatchCardClickHandler(match, onMatch, nowDelegate, selectedDelegate)
            composer.updateRememberedValue(cb)
        }
        FootballCard(
            match,
            elapsed,
            enabled,
            null,
            null,
            cb as () -> Unit,
            composer,
            0,
            24,
        )
        // Closes the group opened by startReplaceGroup above.
        composer.endReplaceGroup()
    }
}
