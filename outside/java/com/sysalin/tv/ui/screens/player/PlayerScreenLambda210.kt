/*
 * Captures the arguments of one of two composables, a playback-issue report or an action button,
 * so the composer can rerun it with the same inputs. Each constructor sets classId and fills the
 * same named fields. invoke then calls the matching restart function with the stored values, the
 * stored changed and defaults masks, and the composer and change value it receives. The two
 * functions take their arguments in different orders, and each branch follows its own
 * constructor's order.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import com.sysalin.tv.ui.screens.spotify.spotifyActionButtonRestart

/** Shared recomposition lambda; [classId] selects which composable is restarted. */
class PlayerScreenLambda210 : (Any?, Any?) -> Any? {
    val classId: Int
    /**
     * Passed through untouched; the report branch passes it first and the button branch passes it
     * fourth.
     */
    val packedValue: Long
    /**
     * Holds a PlaybackIssueReportStatus when classId is 0 and an ImageVector when it is 1; each
     * branch casts it to that type.
     */
    val item: Any?
    val text: String
    val secondText: String
    val action: Function0<*>
    val modifier: Modifier
    val changed: Int
    val defaults: Int

    constructor(
        packedValue: Long,
        status: PlaybackIssueReportStatus,
        text: String,
        secondText: String,
        action: Function0<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int
    ) {
        classId = 0
        this.packedValue = packedValue
        item = status
        this.text = text
        this.secondText = secondText
        this.action = action
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Any classId other than 0 runs the button branch; the constructors only ever produce 0 or 1.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (classId) {
            0 -> playbackIssueReportRestart(
                packedValue,
                item as PlaybackIssueReportStatus,
                text,
                secondText,
                action,
                modifier,
                changed,
                defaults,
                composerArg as Composer,
                changedArg as Int
            )
            else -> spotifyActionButtonRestart(
                text,
                secondText,
                item as ImageVector,
                packedValue,
                action,
                modifier,
                changed,
                defaults,
                composerArg as Composer,
                changedArg as Int
            )
        }
    }

    /**
     * Begins with the two texts and the icon, matching the order spotifyActionButtonRestart takes
     * them in the else branch.
     */
    constructor(
        text: String,
        secondText: String,
        icon: ImageVector,
        packedValue: Long,
        action: Function0<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int
    ) {
        classId = 1
        this.text = text
        this.secondText = secondText
        item = icon
        this.packedValue = packedValue
        this.action = action
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }
}
