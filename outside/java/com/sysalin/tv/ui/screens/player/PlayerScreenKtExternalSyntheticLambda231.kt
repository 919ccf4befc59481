/*
 * Wraps a captured state and callback in a no-argument function whose classId picks which of four
 * callbacks receives them when invoked.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.runtime.MutableState

class PlayerScreenKtExternalSyntheticLambda231(
    @JvmField val function: Function0<*>,
    @JvmField val state: MutableState<*>,
    // Selects which lambda body this instance runs.
    @JvmField val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any classId other than 0, 1 or 2 falls through to the subtitle timing callback.
        return when (classId) {
            0 -> playerScreenStateCallback(state, function)
            1 -> PostPlayRecommendationButtonHandler.buttonStateCallback(state, function)
            2 -> postPlayRecommendationStateCallback(state, function)
            else -> subtitleTimingStateCallback(state, function)
        }
    }
}
