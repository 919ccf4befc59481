/*
 * Stores the arguments of one of two chip composables so the chip can be invoked later as a
 * (Composer, Int) function. The private constructor is reached only through the two public ones.
 * These set classId to 0 or 1 and route each variant's extra values into the indicator and
 * accessory slots.
 */
package com.sysalin.tv

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.sysalin.tv.ui.components.SourceChipStatus
import com.sysalin.tv.ui.components.sourceStatusFilterChip

// indicator holds the count or the status, accessory the leading icon or the clear callback, depending on classId.
internal class SourceChipLambda private constructor(
    private val classId: Int,
    private val text: String,
    private val indicator: Any?,
    private val accessory: Any?,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : (Any?, Any?) -> Any? {
    /**
     * Variant 0 for mainSourceChip: count fills indicator and leadingIcon fills accessory, both
     * nullable, so a chip without either passes null through.
     */
    constructor(
        text: String,
        count: Int?,
        leadingIcon: ImageVector?,
        selected: Boolean,
        enabled: Boolean,
        modifier: Modifier,
        onClick: () -> Unit,
        changed: Int,
        changed1: Int
    ) : this(0, text, count, leadingIcon, selected, enabled, modifier, onClick, changed, changed1)

    /**
     * Variant 1 for sourceStatusFilterChip: status fills indicator and onClear fills accessory,
     * while onClick keeps its own slot, so the chip receives both callbacks.
     */
    constructor(
        text: String,
        selected: Boolean,
        status: SourceChipStatus,
        enabled: Boolean,
        onClick: () -> Unit,
        onClear: () -> Unit,
        modifier: Modifier,
        changed: Int,
        changed1: Int
    ) : this(1, text, status, onClear, selected, enabled, modifier, onClick, changed, changed1)

    /**
     * composerArg must be the Composer and changedArg the caller's changed mask; the two masks
     * captured at construction are passed alongside it.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Only 0 and 1 can be set, so else means sourceStatusFilterChip.
        return when (classId) {
            0 -> mainSourceChip(
                text,
                indicator as Int?,
                accessory as ImageVector?,
                selected,
                enabled,
                modifier,
                onClick,
                changedFlags,
                changedFlags1,
                composer,
                changed
            )
            else -> sourceStatusFilterChip(
                text,
                selected,
                indicator as SourceChipStatus,
                enabled,
                onClick,
                accessory as () -> Unit,
                modifier,
                changedFlags,
                changedFlags1,
                composer,
                changed
            )
        }
    }
}
