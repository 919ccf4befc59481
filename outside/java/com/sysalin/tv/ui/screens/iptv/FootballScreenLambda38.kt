/*
 * Keeps the arguments of either the match list or one of five subtitle timing composables, so the
 * call can be replayed with a fresh Composer and Int. The ten fields are shared between them.
 * Three untyped slots carry callbacks for the match list but the label text, subtitle and offset
 * for the timing composables, and invoke casts them back by id.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composer
import com.sysalin.tv.domain.model.Subtitle
import com.sysalin.tv.ui.screens.player.subtitleTimingControlsRestart
import com.sysalin.tv.ui.screens.player.subtitleTimingDialogRestart
import com.sysalin.tv.ui.screens.player.subtitleTimingHeaderRestart
import com.sysalin.tv.ui.screens.player.subtitleTimingOffsetRestart
import com.sysalin.tv.ui.screens.player.subtitleTimingPreviewRestart

// Shared restart callback; classId picks the composable that gets recomposed.
class FootballScreenLambda38 private constructor(
    private val classId: Int,
    private val items: List<Any>,
    private val flag: Boolean,
    private val label: String?,
    private val time: Long,
    private val onChange: Function1<Any, Any>,
    private val labelOrCallback: Any?,
    private val subtitleOrCallback: Any?,
    private val offsetOrCallback: Any?,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The caller supplies the id, and the subtitle, offset and label text go into the untyped
     * slots. This constructor therefore suits only ids other than 0, because the id 0 branch reads
     * those slots as callbacks.
     */
    constructor(
        time: Long,
        subtitle: Subtitle,
        items: List<Any>,
        offset: Long?,
        label: String?,
        labelText: String?,
        flag: Boolean,
        onChange: Function1<Any, Any>,
        changed: Int,
        classId: Int
    ) : this(classId, items, flag, label, time, onChange, labelText, subtitle, offset, changed)

    /**
     * Always fixes id 0 and places onDismiss, onSelect and onFocus in the label, subtitle and
     * offset slots, in that order, matching the casts in the match list branch.
     */
    constructor(
        items: List<Any>,
        flag: Boolean,
        label: String?,
        time: Long,
        onChange: Function1<Any, Any>,
        onDismiss: Function0<Any>,
        onSelect: Function1<Any, Any>,
        onFocus: Function1<Any, Any>,
        changed: Int
    ) : this(0, items, flag, label, time, onChange, onDismiss, onSelect, onFocus, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, intValue: Any?): Any? {
        // Because the casts run before the when, a wrong Composer or flag type fails for whichever
        // id was stored.
        val firstComposer = composer as Composer
        val flags = intValue as Int
        return when (classId) {
            // The three slots are read back as Function0, Function1 and Function1. These casts do
            // not check the generic types, so a callback with the wrong parameter types would only
            // fail when it is called.
            0 -> matchListRestart(
                items,
                flag,
                label,
                time,
                onChange,
                labelOrCallback as Function0<Any>,
                subtitleOrCallback as Function1<Any, Any>,
                offsetOrCallback as Function1<Any, Any>,
                changed,
                firstComposer,
                flags
            )
            // Every timing branch passes time, subtitle, items, offset, label, label text, flag,
            // onChange and changed in this order. The offset may be null because it is read as
            // Long?.
            1 -> subtitleTimingDialogRestart(
                time,
                subtitleOrCallback as Subtitle,
                items,
                offsetOrCallback as Long?,
                label,
                labelOrCallback as String?,
                flag,
                onChange,
                changed,
                firstComposer,
                flags
            )
            2 -> subtitleTimingHeaderRestart(
                time,
                subtitleOrCallback as Subtitle,
                items,
                offsetOrCallback as Long?,
                label,
                labelOrCallback as String?,
                flag,
                onChange,
                changed,
                firstComposer,
                flags
            )
            3 -> subtitleTimingOffsetRestart(
                time,
                subtitleOrCallback as Subtitle,
                items,
                offsetOrCallback as Long?,
                label,
                labelOrCallback as String?,
                flag,
                onChange,
                changed,
                firstComposer,
                flags
            )
            4 -> subtitleTimingPreviewRestart(
                time,
                subtitleOrCallback as Subtitle,
                items,
                offsetOrCallback as Long?,
                label,
                labelOrCallback as String?,
                flag,
                onChange,
                changed,
                firstComposer,
                flags
            )
            else -> subtitleTimingControlsRestart(
                time,
                subtitleOrCallback as Subtitle,
                items,
                offsetOrCallback as Long?,
                label,
                labelOrCallback as String?,
                flag,
                onChange,
                changed,
                firstComposer,
                flags
            )
        }
    }
}
