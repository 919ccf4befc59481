/*
 * Holds the same five values for nine composables that share one parameter list, and replays the
 * chosen one when invoked with a Composer and Int. The values are two nullable strings, a Modifier
 * and two Int flags. Every branch passes text, modifier and secondaryText in that order, then
 * changed and defaults, then the Composer and the Int. The primary constructor takes the id from
 * the caller, so ids 0 to 7 each map to one composable and any other value falls through to the
 * supporters list.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sysalin.tv.ui.components.profileBackgroundPickerRestart
import com.sysalin.tv.ui.screens.account.authQrSignInRestart
import com.sysalin.tv.ui.screens.player.streamInfoLabelRestart
import com.sysalin.tv.ui.screens.player.streamInfoRowRestart
import com.sysalin.tv.ui.screens.settings.debridSettingsRestart
import com.sysalin.tv.ui.screens.settings.settingsDesignRestart
import com.sysalin.tv.ui.screens.settings.settingsSectionRestart
import com.sysalin.tv.ui.screens.settings.supportersContributorsRestart

// Shared restart callback; classId picks the composable that gets recomposed.
class FootballScreenLambda25(
    private val text: String?,
    private val secondaryText: String?,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes its arguments in the order the composables use and always fixes id 7, so instances
     * built here replay the settings section.
     */
    constructor(
        text: String?,
        modifier: Modifier,
        secondaryText: String?,
        changed: Int,
        defaults: Int
    ) : this(text, secondaryText, modifier, changed, defaults, 7)

    override fun invoke(composer: Any?, intValue: Any?): Any? {
        // Both casts run before the branch, so a wrong Composer or a non-Int flag fails for every
        // id, the fallback included.
        val firstComposer = composer as Composer
        val flags = intValue as Int
        return when (classId) {
            // Id 0 is this screen's own header. Ids 1 to 7 and the fallback reach composables in
            // the components, account, player and settings packages that have the same argument
            // shape.
            0 -> footballHeaderRestart(
                text,
                modifier,
                secondaryText,
                changed,
                defaults,
                firstComposer,
                flags
            )
            1 -> profileBackgroundPickerRestart(
                text,
                modifier,
                secondaryText,
                changed,
                defaults,
                firstComposer,
                flags
            )
            2 -> authQrSignInRestart(
                text,
                modifier,
                secondaryText,
                changed,
                defaults,
                firstComposer,
                flags
            )
            3 -> streamInfoRowRestart(
                text,
                modifier,
                secondaryText,
                changed,
                defaults,
                firstComposer,
                flags
            )
            4 -> streamInfoLabelRestart(
                text,
                modifier,
                secondaryText,
                changed,
                defaults,
                firstComposer,
                flags
            )
            5 -> debridSettingsRestart(
                text,
                modifier,
                secondaryText,
                changed,
                defaults,
                firstComposer,
                flags
            )
            6 -> settingsDesignRestart(
                text,
                modifier,
                secondaryText,
                changed,
                defaults,
                firstComposer,
                flags
            )
            7 -> settingsSectionRestart(
                text,
                modifier,
                secondaryText,
                changed,
                defaults,
                firstComposer,
                flags
            )
            else -> supportersContributorsRestart(
                text,
                modifier,
                secondaryText,
                changed,
                defaults,
                firstComposer,
                flags
            )
        }
    }
}
