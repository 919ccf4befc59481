/*
 * Replays either a match details composable or an auth QR code composable, chosen by an id that
 * only the two public constructors set. Both constructors store a value, now, selected and two
 * untyped slots, and invoke casts the slots back according to the id.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composer
import com.sysalin.tv.core.iptv.FootballMatch
import com.sysalin.tv.ui.screens.account.authQrCodeRestart

// Shared restart callback; classId picks the composable that gets recomposed.
class FootballScreenLambda4 private constructor(
    private val classId: Int,
    private val matchOrCode: Any?,
    private val now: Long,
    private val selected: Boolean,
    private val onClickOrSubtitle: Any?,
    private val onDismissOrDate: Any?,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {

    constructor(
        match: FootballMatch,
        now: Long,
        selected: Boolean,
        onClick: Function0<Any>,
        onDismiss: Function0<Any>,
        changed: Int
    ) : this(0, match, now, selected, onClick, onDismiss, changed)

    /**
     * Fixes id 1. The subtitle and date share the slots that hold onClick and onDismiss for id 0,
     * and the date may be null.
     */
    constructor(
        code: String?,
        subtitle: String?,
        date: Long?,
        now: Long,
        selected: Boolean,
        changed: Int
    ) : this(1, code, now, selected, subtitle, date, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, intValue: Any?): Any? = when (classId) {
        // The else branch covers id 1, and the QR call passes the subtitle and date before now and
        // selected.
        0 -> matchDetailsRestart(
            matchOrCode as FootballMatch,
            now,
            selected,
            onClickOrSubtitle as Function0<Any>,
            onDismissOrDate as Function0<Any>,
            changed,
            composer as Composer,
            intValue as Int
        )
        else -> authQrCodeRestart(
            matchOrCode as String?,
            onClickOrSubtitle as String?,
            onDismissOrDate as Long?,
            now,
            selected,
            changed,
            composer as Composer,
            intValue as Int
        )
    }
}
