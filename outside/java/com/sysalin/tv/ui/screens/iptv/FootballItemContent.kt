/*
 * Renders one football match cell of a lazy grid: it casts the item at the index to FootballMatch
 * and passes FootballCard the time read from nowDelegate, whether prefs holds the match id, and a
 * remembered click handler.
 */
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
        var dirty = flags
        if (dirty and 6 == 0) dirty = dirty or if (composer.changed(gridScope)) 4 else 2
        if (dirty and 48 == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
        // When shouldExecute returns false, the body is skipped and the group ends early, so the
        // cell keeps its previous output.
        if (!composer.shouldExecute(dirty and 1, dirty and 0b10010011 != 0b10010010)) { composer.skipToGroupEnd(); return }
        // The cast throws if the item at index is not a FootballMatch, so items must hold only
        // matches here.
        val match = items[index] as FootballMatch
        composer.startReplaceGroup(1629345737)
        val now = nowDelegate.longValue
        val isScheduled = prefs.contains(match.id)
        val inputsChanged = composer.changed(match) or composer.changed(onMatch)
        var onClick = composer.rememberedValue()
        // A new MatchCardClickHandler is built only when match or onMatch changed or nothing was
        // remembered yet; otherwise the stored handler is reused.
        if (inputsChanged || onClick == androidx.compose.runtime.Composer.Empty) {
            onClick = MatchCardClickHandler(match, onMatch, nowDelegate, selectedDelegate)
            composer.updateRememberedValue(onClick)
        }
        FootballCard(
            match,
            now,
            isScheduled,
            null,
            null,
            onClick as () -> Unit,
            composer,
            0,
            24,
        )
        composer.endReplaceGroup()
    }
}
