/*
 * A no-argument function object that keeps a coroutine scope and eight state holders and, when
 * called, passes all nine to one of two SpotifyScreenKt functions, returning whatever that
 * function returns. The captured values are fixed at construction, so every call sees the same
 * holders.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Holds captured values and forwards to the lambda body chosen by classId.
class `SpotifyScreenKt$$ExternalSyntheticLambda141`(
    val firstState: MutableState<*>?,
    val secondState: MutableState<*>?,
    val scope: CoroutineScope?,
    val thirdState: MutableState<*>?,
    val fourthState: MutableState<*>?,
    val fifthState: MutableState<*>?,
    val sixthState: MutableState<*>?,
    val seventhState: MutableState<*>?,
    val eighthState: MutableState<*>?,
    val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Only 0 selects the first target; any other classId, such as 1 or 7, takes the else
        // branch.
        return when (classId) {
            0 -> SpotifyScreenKt.`$r8$lambda$NWaSmQxb3cB4xxe_pQHFHChLy6A`(
                firstState,
                secondState,
                scope,
                thirdState,
                fourthState,
                fifthState,
                sixthState,
                seventhState,
                eighthState
            )

            else -> SpotifyScreenKt.`$r8$lambda$RGcBmycEtk9EUKC2aSntc9_nBYU`(
                firstState,
                secondState,
                scope,
                thirdState,
                fourthState,
                fifthState,
                sixthState,
                seventhState,
                eighthState
            )
        }
    }
}
