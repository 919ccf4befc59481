/*
 * Closes over the inputs of one of four actions in a single no-argument callback: playing the next
 * episode, shuffling episodes, launching a library action or selecting a profile. Each constructor
 * sets classId and places its arguments in first, second and third plus two MutableState slots.
 * invoke casts them back and calls the matching function in the constructor's original parameter
 * order. The placement differs per constructor, so any branch edit must be checked against the
 * constructor with the same classId.
 */
package com.sysalin.tv.ui.screens.player

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.sysalin.tv.domain.model.EpisodeShuffleSettings
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.ui.screens.detail.shuffleEpisodes
import com.sysalin.tv.ui.screens.library.LibraryViewModel
import com.sysalin.tv.ui.screens.library.launchLibraryAction
import com.sysalin.tv.ui.screens.profile.selectProfile

import kotlinx.coroutines.CoroutineScope

/** Shared no-argument lambda; [classId] selects which body runs. */
class PlayerScreenLambda208 : () -> Any? {
    /**
     * Fixed at 0 to 3 by the constructors; only 0, 1 and 2 have explicit branches, and 3 takes the
     * else branch.
     */
    val classId: Int
    val first: Any?
    val second: Any?
    val state: MutableState<*>
    /**
     * Every constructor fills state and otherState with MutableState holders, so these two need no
     * cast in invoke.
     */
    val otherState: MutableState<*>
    /**
     * Holds a read state, a two-argument function, a Context or a State, depending on classId.
     */
    val third: Any?

    constructor(
        settings: EpisodeShuffleSettings,
        scope: CoroutineScope,
        state: MutableState<*>,
        otherState: MutableState<*>,
        function: Function2<*, *, *>
    ) {
        classId = 1
        first = settings
        second = scope
        this.state = state
        this.otherState = otherState
        third = function
    }

    /**
     * Returns whatever the chosen action returns.
     */
    override fun invoke(): Any? {
        return when (classId) {
            // The constructor stores readState as a MutableState; the cast to State here still
            // succeeds because a MutableState is a State.
            0 -> playNextEpisode(
                first as NextEpisodeInfo,
                second as PlayerViewModel,
                state,
                third as State<*>,
                otherState
            )
            1 -> shuffleEpisodes(
                first as EpisodeShuffleSettings,
                second as CoroutineScope,
                state,
                otherState,
                third as Function2<*, *, *>
            )
            // The view model sits in second and the context in third, matching the classId 2
            // constructor below.
            2 -> launchLibraryAction(
                first as CoroutineScope,
                state,
                otherState,
                second as LibraryViewModel,
                third as Context
            )
            else -> selectProfile(
                first as UserProfile,
                state,
                otherState,
                third as State<*>,
                second as MutableState<*>
            )
        }
    }

    /**
     * The selected-state holder goes into second, and branch 3 passes it last, after the read
     * state in third.
     */
    constructor(
        profile: UserProfile,
        state: MutableState<*>,
        otherState: MutableState<*>,
        readState: State<*>,
        selectedState: MutableState<*>
    ) {
        classId = 3
        first = profile
        this.state = state
        this.otherState = otherState
        third = readState
        second = selectedState
    }

    /**
     * Pairs episode info with the player view model for classId 0.
     */
    constructor(
        info: NextEpisodeInfo,
        viewModel: PlayerViewModel,
        state: MutableState<*>,
        readState: MutableState<*>,
        otherState: MutableState<*>
    ) {
        classId = 0
        first = info
        second = viewModel
        this.state = state
        third = readState
        this.otherState = otherState
    }

    /**
     * Stores the scope first, so branch 2 passes it ahead of both states.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<*>,
        otherState: MutableState<*>,
        viewModel: LibraryViewModel,
        context: Context
    ) {
        classId = 2
        first = scope
        this.state = state
        this.otherState = otherState
        second = viewModel
        third = context
    }
}
