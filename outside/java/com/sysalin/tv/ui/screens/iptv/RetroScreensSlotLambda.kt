/*
 * Applies the same dispatch pattern to a two-argument composable slot. Four untyped slots,
 * onAction and captured changedFlags are filled by one of four constructors, three of which take
 * classId from the caller while the fourth fixes it to 1. invoke first casts the composer and
 * change value. It then picks one of thirteen content functions by classId and casts the slots to
 * that function's types. Nothing checks that the constructor used fits the chosen branch, so
 * callers must fill the slots in the order their branch casts them.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.data.repository.DevelopmentSponsor
import com.sysalin.tv.data.repository.GitHubContributor
import com.sysalin.tv.data.repository.SupporterMember
import com.sysalin.tv.ui.screens.party.partyDetailsContent
import com.sysalin.tv.ui.screens.player.PlayerUiState
import com.sysalin.tv.ui.screens.player.episodesSidePanelContent
import com.sysalin.tv.ui.screens.settings.AnimeSkipSettingsViewModel
import com.sysalin.tv.ui.screens.settings.MDBListSettingsViewModel
import com.sysalin.tv.ui.screens.settings.TraktUiState
import com.sysalin.tv.ui.screens.settings.animeSkipSettingsContent
import com.sysalin.tv.ui.screens.settings.contributorCardContent
import com.sysalin.tv.ui.screens.settings.mdbListSettingsContent
import com.sysalin.tv.ui.screens.settings.sponsorCardContent
import com.sysalin.tv.ui.screens.settings.supporterCardContent
import com.sysalin.tv.ui.screens.settings.traktDialogContent
import com.sysalin.tv.ui.screens.spotify.SpotifyTab
import com.sysalin.tv.ui.screens.spotify.moodGenreContent
import com.sysalin.tv.ui.screens.spotify.songRowContent
import com.sysalin.tv.ui.screens.spotify.spotifyMobileContent
import com.sysalin.tv.ui.screens.spotify.spotifyTabContent
import com.vellenix.plus.music.data.model.MoodGenre
import com.vellenix.plus.music.data.model.Song
import com.vellenix.plus.music.data.model.UiState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Shared composable slot lambda; classId selects which screen's content is rendered.
class RetroScreensSlotLambda : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 11 select named renderers; any other value, including negatives, goes to
     * moodGenreContent.
     */
    @JvmField val classId: Int
    /**
     * Slot types vary by branch. For example, first is a String for 0, 1, 3, 4 and 9, a
     * PlayerUiState for 2 and a GitHubContributor for 5.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val onAction: Function0<Unit>
    /**
     * These flags are fixed at construction and passed to the renderer alongside the separate
     * changed value given to each call.
     */
    @JvmField val changedFlags: Int

    /**
     * The all-untyped form fits branches whose fourth slot is not a function, such as 0 (Modifier)
     * and 5 to 7 (FocusRequester).
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        onAction: Function0<Unit>,
        changedFlags: Int,
        classId: Int
    ) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.onAction = onAction
        this.changedFlags = changedFlags
    }

    /**
     * Here the third and fourth slots take functions, which suits branches such as 3, 4 and 9.
     */
    constructor(
        first: Any?,
        second: Any?,
        onAction: Function0<Unit>,
        firstFunction: Function<*>,
        secondFunction: Function<*>,
        changedFlags: Int,
        classId: Int
    ) {
        this.classId = classId
        this.first = first
        this.second = second
        this.onAction = onAction
        third = firstFunction
        fourth = secondFunction
        this.changedFlags = changedFlags
    }

    /**
     * Here the second slot takes an action, which matches branches such as 2 and 8 that cast
     * second as a no-argument function.
     */
    constructor(
        first: Any?,
        onAction: Function0<Unit>,
        secondAction: Function0<Unit>,
        firstFunction: Function<*>,
        secondFunction: Function<*>,
        changedFlags: Int,
        classId: Int
    ) {
        this.classId = classId
        this.first = first
        this.onAction = onAction
        second = secondAction
        third = firstFunction
        fourth = secondFunction
        this.changedFlags = changedFlags
    }

    /**
     * Sets up the party details form with classId fixed at 1.
     */
    constructor(
        first: String,
        second: String,
        third: String,
        onAction: Function0<Unit>,
        secondAction: Function0<Unit>,
        changedFlags: Int
    ) {
        classId = 1
        this.first = first
        this.second = second
        this.third = third
        this.onAction = onAction
        // The second action goes into fourth, not second as in the previous constructor, because
        // branch 1 casts fourth as a no-argument function.
        fourth = secondAction
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // composerArg must be a Composer and changedArg a non-null Int. A null changedArg throws on
        // the cast.
        val composer = composerArg as Composer
        // Both casts run before the branch is chosen, so a bad composer or change value fails for
        // every classId.
        val changed = changedArg as Int
        return when (classId) {
            // third is cast to a nullable Int, so it may be null. fourth is cast to a non-null
            // Modifier, so a null there throws.
            0 -> retroCardContent(
                first as String, second as String, third as Int?, fourth as Modifier,
                onAction, changedFlags, composer, changed
            )
            // Unlike branch 0, onAction is passed before the fourth slot here.
            1 -> partyDetailsContent(
                first as String, second as String, third as String, onAction,
                fourth as Function0<Unit>, changedFlags, composer, changed
            )
            // Both the third and fourth slots must be one-argument functions, and second must be a
            // no-argument function.
            2 -> episodesSidePanelContent(
                first as PlayerUiState, onAction, second as Function0<Unit>,
                third as Function1<Any?, Unit>, fourth as Function1<Any?, Unit>, changedFlags, composer, changed
            )
            3 -> animeSkipSettingsContent(
                first as String, second as AnimeSkipSettingsViewModel, onAction,
                third as Function0<Unit>, fourth as Function0<Unit>, changedFlags, composer, changed
            )
            4 -> mdbListSettingsContent(
                first as String, second as MDBListSettingsViewModel, onAction,
                third as Function0<Unit>, fourth as Function0<Unit>, changedFlags, composer, changed
            )
            // Branches 5 to 7 share one shape: a model object, three FocusRequesters and onAction.
            5 -> contributorCardContent(
                first as GitHubContributor, second as FocusRequester, third as FocusRequester,
                fourth as FocusRequester, onAction, changedFlags, composer, changed
            )
            6 -> sponsorCardContent(
                first as DevelopmentSponsor, second as FocusRequester, third as FocusRequester,
                fourth as FocusRequester, onAction, changedFlags, composer, changed
            )
            7 -> supporterCardContent(
                first as SupporterMember, second as FocusRequester, third as FocusRequester,
                fourth as FocusRequester, onAction, changedFlags, composer, changed
            )
            8 -> traktDialogContent(
                first as TraktUiState, onAction, second as Function0<Unit>,
                third as Function0<Unit>, fourth as Function0<Unit>, changedFlags, composer, changed
            )
            // fourth must be a two-argument function here, unlike the other branches.
            9 -> spotifyMobileContent(
                first as String, second as UiState, onAction, third as Function0<Unit>,
                fourth as Function2<Any?, Any?, Unit>, changedFlags, composer, changed
            )
            10 -> spotifyTabContent(
                first as SpotifyTab, second as Function1<Any?, Unit>, onAction,
                third as Function0<Unit>, fourth as Function0<Unit>, changedFlags, composer, changed
            )
            // second is cast only to a list of unknown element type, so wrong elements are not
            // caught here.
            11 -> songRowContent(
                first as Song, second as List<*>, onAction, third as Function1<Any?, Unit>,
                fourth as Function1<Any?, Unit>, changedFlags, composer, changed
            )
            else -> moodGenreContent(
                first as MoodGenre, second as UiState, onAction, third as Function0<Unit>,
                fourth as Function1<Any?, Unit>, changedFlags, composer, changed
            )
        }
    }
}
