/*
 * Captures a MutableState and a callback as a no-argument function. invoke passes both to
 * mainStateAction0, mainStateAction1, partyDetails or partyPanel by classId, and any value above 2
 * or below 0 chooses partyPanel.
 */
package com.sysalin.tv

import androidx.compose.runtime.MutableState
import com.sysalin.tv.ui.screens.party.partyDetails
import com.sysalin.tv.ui.screens.party.partyPanel

internal class StateActionLambda(
    private val state: MutableState<Any?>,
    private val function: () -> Unit,
    private val classId: Int
) : () -> Any? {
    /**
     * Accepts the function before the state, and the fields end up the same as with the primary
     * constructor.
     */
    constructor(function: () -> Unit, state: MutableState<Any?>, classId: Int) : this(
        state,
        function,
        classId
    )

    override fun invoke(): Any? = when (classId) {
        0 -> mainStateAction0(state, function)
        1 -> mainStateAction1(state, function)
        2 -> partyDetails(state, function)
        else -> partyPanel(state, function)
    }
}
