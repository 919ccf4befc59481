/*
 * Mirrors a node's focus into shared state: true while focused, false otherwise.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    private val focused: MutableState<Boolean>,
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        focused.value = focusState.isFocused
    }
}
