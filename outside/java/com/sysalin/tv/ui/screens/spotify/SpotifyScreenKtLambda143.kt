/*
 * A one-argument function object that keeps eight state holders and a coroutine scope, and on each
 * call passes them, followed by the call's argument, to one of four SpotifyScreenKt functions
 * picked by classId. The argument arrives untyped and is cast to the type the chosen target
 * expects, so the caller must pass a value that matches the classId.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import com.vellenix.plus.music.data.model.SearchFilter
import kotlinx.coroutines.CoroutineScope

// Holds captured values and forwards to the lambda body chosen by classId.
class `SpotifyScreenKt$$ExternalSyntheticLambda143`(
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
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // Cases 0 and 2 take a search filter, while 1 and every other value take a string; for
        // example classId 3 casts its argument to String.
        return when (classId) {
            // A nullable cast lets null through, but a value of another type throws a
            // ClassCastException before the target runs.
            0 -> SpotifyScreenKt.`$r8$lambda$PtXhU8d4C8W6_83M1CZaNkB_Wv8`(
                firstState,
                secondState,
                scope,
                thirdState,
                fourthState,
                fifthState,
                sixthState,
                seventhState,
                eighthState,
                p0 as SearchFilter?
            )

            1 -> SpotifyScreenKt.`$r8$lambda$xQqCR8bXnONBnxGB8jdCCJDLudc`(
                firstState,
                secondState,
                scope,
                thirdState,
                fourthState,
                fifthState,
                sixthState,
                seventhState,
                eighthState,
                p0 as String?
            )

            2 -> SpotifyScreenKt.`$r8$lambda$7NhU82O8xs_PN8NhUAteA2nQQjc`(
                firstState,
                secondState,
                scope,
                thirdState,
                fourthState,
                fifthState,
                sixthState,
                seventhState,
                eighthState,
                p0 as SearchFilter?
            )

            else -> SpotifyScreenKt.`$r8$lambda$yXbaSALcPqY_2penvyc58_IkZwo`(
                firstState,
                secondState,
                scope,
                thirdState,
                fourthState,
                fifthState,
                sixthState,
                seventhState,
                eighthState,
                p0 as String?
            )
        }
    }
}
