package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Holds captured values and forwards to the lambda body chosen by classId.
class `SpotifyScreenKt$$ExternalSyntheticLambda136`(
    val scope: CoroutineScope?,
    val state: MutableState<*>?,
    val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // classId 0 picks the first body. Every other value, including negatives, falls through to
        // the second.
        return when (classId) {
            0 -> SpotifyScreenKt.`$r8$lambda$QICQppfbjfQ9fcDoCAn1ZFWCrLQ`(scope, state)

            else -> SpotifyScreenKt.`$r8$lambda$AVchdxCocltnEaQpiZL0MunfkBM`(scope, state)
        }
    }
}
