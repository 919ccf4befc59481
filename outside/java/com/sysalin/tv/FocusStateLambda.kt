/*
 * Adapts a one-argument callback to seven behaviours chosen by classId, all working through the
 * captured MutableState. Variants 1 and 4 treat the state's value as a function and call it with
 * the argument. Variants 2, 3 and 5 write a value into the state, while 0 and every other classId
 * pass the state on to focusChanged or focusReset.
 */
package com.sysalin.tv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue

internal class FocusStateLambda(
    private val classId: Int,
    private val state: MutableState<Any?>?
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (classId) {
        0 -> focusChanged(state!!, argument as FocusState)
        1 -> ((state!!.value as (Any?) -> Any?)(argument as Float) as Number).toFloat()
        2 -> {
            val substitution = argument as TextSubstitutionValue
            state!!.value = if (substitution.isShowingSubstitution) {
                substitution.substitution
            } else {
                substitution.original
            }
            Unit
        }
        3 -> {
            // Only this branch tolerates a null state, where the safe call skips the write; every
            // other branch uses !!.
            state?.value = argument as List<*>
            Unit
        }
        4 -> {
            (state!!.value as (Any?) -> Any?)(argument as Offset)
            Unit
        }
        5 -> {
            state!!.value = (argument as FocusStateImpl).hasFocus
            Unit
        }
        else -> focusReset(state!!, argument as FocusState)
    }
}
