/*
 * Replays one of three composables that each take a Float, two other values and a changed flag.
 * Each public constructor fixes the id and stores its two values in the untyped first and second
 * slots. The constructors differ in their first parameter type, so overload resolution alone picks
 * the id.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composer
import com.sysalin.tv.ui.screens.player.playerScreenRestart

// Shared restart callback; classId picks the composable that gets recomposed.
class FootballScreenLambda5 private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val floatValue: Float,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Id 2, the player screen, with onChange in first and onDismiss in second.
     */
    constructor(
        floatValue: Float,
        onChange: Function1<Any, Any?>,
        onDismiss: Function0<Any?>,
        changed: Int
    ) : this(2, onChange, onDismiss, floatValue, changed)

    /**
     * Id 0. Changed comes first in this parameter list but is stored last, and title and subtitle
     * fill first and second.
     */
    constructor(changed: Int, title: String?, subtitle: String?, floatValue: Float) :
        this(0, title, subtitle, floatValue, changed)

    /**
     * Id 1, with items in first and content in second.
     */
    constructor(
        items: List<*>,
        floatValue: Float,
        content: Function2<Any, Any, Any?>,
        changed: Int
    ) : this(1, items, content, floatValue, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, intValue: Any?): Any? = when (classId) {
        0 -> footballTitleRestart(
            first as String?,
            second as String?,
            floatValue,
            changed,
            composer as Composer,
            intValue as Int
        )
        1 -> retroTouchControlsRestart(
            first as List<*>,
            floatValue,
            second as Function2<Any, Any, Any?>,
            changed,
            composer as Composer,
            intValue as Int
        )
        else -> playerScreenRestart(
            floatValue,
            first as Function1<Any, Any?>,
            second as Function0<Any?>,
            changed,
            composer as Composer,
            intValue as Int
        )
    }
}
