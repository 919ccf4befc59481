/*
 * Applies one of three focus-property setups, neighbors, audio selection or post-play, using two
 * captured focus requesters. classId picks the setup, and every branch receives both requesters in
 * the same order.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** Shared focus-properties lambda; [classId] selects which body runs. */
class PlayerScreenLambda211(
    val focusRequester: FocusRequester,
    val otherFocusRequester: FocusRequester,
    val classId: Int
) : (Any?) -> Any? {

    /**
     * The argument must be FocusProperties in every branch, or the cast throws.
     */
    override fun invoke(argument: Any?): Any? {
        return when (classId) {
            0 -> applyFocusNeighbors(focusRequester, otherFocusRequester, argument as FocusProperties)
            1 -> applyAudioSelectionFocus(focusRequester, otherFocusRequester, argument as FocusProperties)
            else -> applyPostPlayFocus(focusRequester, otherFocusRequester, argument as FocusProperties)
        }
    }
}
