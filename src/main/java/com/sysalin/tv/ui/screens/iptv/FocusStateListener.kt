package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Mirrors focus into state. Losing focus resets okKey[0] to OK_IDLE.
 */
internal class FocusStateListener(
    private val okKey: IntArray,
    private val focused: MutableState<Boolean>,
) : Function1<FocusState, Unit> {
    override fun invoke(value: FocusState) {
        focused.value = value.isFocused
        if (!value.isFocused) okKey[0] = OK_IDLE
    }
}
