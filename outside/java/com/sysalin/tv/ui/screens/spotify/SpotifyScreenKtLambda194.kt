/*
 * A two-argument function object holding one state holder whose argument types depend on classId.
 * Case 0 reads a Composer and an int. Any other case reads two ints and calls a function on a
 * different class.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Holds captured values and forwards to the lambda body chosen by classId.
class `SpotifyScreenKt$$ExternalSyntheticLambda194`(
    val classId: Int,
    val state: MutableState<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (classId) {
            0 -> SpotifyScreenKt.`$r8$lambda$oTAohDfR7yKDNISIE6JSna6higw`(
                state,
                p0 as Composer?,
                p1 as Int
            )

            else -> `SpotifyScreenKt$SpotifyImportPlaylistDialog$2$1$1$4$2$1$1`.`$r8$lambda$NqgU2UF4Dbqmlot_rBDhUcw82Ek`(
                state,
                p0 as Int,
                p1 as Int
            )
        }
    }
}
