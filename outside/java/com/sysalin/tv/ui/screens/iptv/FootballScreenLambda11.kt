/*
 * Stores the arguments of one composable call so that call can run again with the Composer and Int
 * it is handed. Both public constructors fill the same nine fields and tag the instance with id 0
 * or 1. Invoke casts the shared untyped fields back to the types that id expects, so each field
 * must hold what its constructor put there.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sysalin.tv.core.iptv.FootballMatch
import com.sysalin.tv.ui.screens.settings.settingsPickerDialogRestart

// Shared restart callback; classId picks the composable that gets recomposed.
class FootballScreenLambda11 private constructor(
    private val classId: Int,
    private val matchOrLabel: Any?,
    private val now: Long,
    private val selected: Boolean,
    private val modifierOrOptions: Any?,
    private val onMatch: Function1<Any, Any>,
    private val onClick: Function0<Any>,
    private val changed: Int,
    private val changed1: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes id 0, the match card, and keeps the Modifier in the slot that the dialog uses for its
     * options list.
     */
    constructor(
        match: FootballMatch,
        now: Long,
        selected: Boolean,
        modifier: Modifier,
        onMatch: Function1<Any, Any>,
        onClick: Function0<Any>,
        changed: Int,
        changed1: Int
    ) : this(0, match, now, selected, modifier, onMatch, onClick, changed, changed1)

    /**
     * Fixes id 1, the settings picker dialog, with the label and options filling the match and
     * modifier slots.
     */
    constructor(
        label: String?,
        options: List<*>,
        now: Long,
        selected: Boolean,
        onMatch: Function1<Any, Any>,
        onClick: Function0<Any>,
        changed: Int,
        changed1: Int
    ) : this(1, label, now, selected, options, onMatch, onClick, changed, changed1)

    /**
     * Both branches pass the stored values on unchanged, followed by the Composer and the Int.
     * Only the order differs: in the dialog call, now and selected come after the options.
     */
    override fun invoke(composer: Any?, intValue: Any?): Any? = when (classId) {
        0 -> matchCardRestart(
            matchOrLabel as FootballMatch,
            now,
            selected,
            modifierOrOptions as Modifier,
            onMatch,
            onClick,
            changed,
            changed1,
            composer as Composer,
            intValue as Int
        )
        else -> settingsPickerDialogRestart(
            matchOrLabel as String?,
            modifierOrOptions as List<*>,
            now,
            selected,
            onMatch,
            onClick,
            changed,
            changed1,
            composer as Composer,
            intValue as Int
        )
    }
}
