/*
 * Holds one MutableState and a selector, and on invoke passes that state to the handler picked by
 * classId and returns its result.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.runtime.MutableState

// Shared no-argument callback over one state; classId selects which captured lambda body runs.
class MobileDetailKtExternalSyntheticLambda1(
    val classId: Int,
    val state: MutableState<*>
) : () -> Any? {

    /**
     * Values 0 through 12 each map to one handler. 13 and anything else, including negative ids,
     * fall through to onScaffoldStateDismiss, so a new case must be inserted before the else
     * branch.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> handleDetailState(state)
        1 -> ThinSeekBarLambdas.handleSeekStateChange(state)
        2 -> handleCatalogState(state)
        3 -> handleComponentState(state)
        4 -> toggleComponentState(state)
        5 -> toggleDetailState(state)
        6 -> onLiveStateAction(state)
        7 -> onLiveStateToggle(state)
        8 -> onLiveStateDismiss(state)
        9 -> onLiveStateConfirm(state)
        10 -> onLiveStateSelect(state)
        11 -> onScaffoldStateAction(state)
        12 -> onScaffoldStateToggle(state)
        else -> onScaffoldStateDismiss(state)
    }
}
