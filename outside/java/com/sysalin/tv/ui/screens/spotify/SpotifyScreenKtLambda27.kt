/*
 * A two-argument composable function object that keeps four state holders, an action, a coroutine
 * scope and a one-argument callback. When called with a Composer and an int, it passes all of them
 * to one of two SpotifyScreenKt functions.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Holds captured values and forwards to the lambda body chosen by classId.
class `SpotifyScreenKt$$ExternalSyntheticLambda27`(
    val firstState: MutableState<*>?,
    val secondState: MutableState<*>?,
    val thirdState: MutableState<*>?,
    val fourthState: MutableState<*>?,
    val action: Function0<*>?,
    val scope: CoroutineScope?,
    val callback: Function1<*, *>?,
    val classId: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Both branches pass identical arguments in the same order; only classId, 0 or anything
        // else, decides which target runs.
        return when (classId) {
            0 -> SpotifyScreenKt.`$r8$lambda$vL0MRhy0jcx_e8ncM3JpS19fCkg`(
                firstState,
                secondState,
                thirdState,
                fourthState,
                action,
                scope,
                callback,
                p0 as Composer?,
                p1 as Int
            )

            else -> SpotifyScreenKt.`$r8$lambda$sMNC_6eH7RQXX_5B_Grgz842RxY`(
                firstState,
                secondState,
                thirdState,
                fourthState,
                action,
                scope,
                callback,
                p0 as Composer?,
                p1 as Int
            )
        }
    }
}
