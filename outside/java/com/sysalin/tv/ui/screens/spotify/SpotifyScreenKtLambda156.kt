/*
 * A no-argument function object used in two places. One constructor stores a coroutine scope and
 * thirteen state holders for a SpotifyScreenKt function. The other stores a string, an action,
 * four int states and nine state holders for a MetaDetailsScreenKt function. Several fields hold
 * different kinds of value depending on the constructor, and invoke casts each field back. Only
 * the constructor sets classId, so each cast in invoke matches what that constructor stored.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.sysalin.tv.ui.screens.detail.MetaDetailsScreenKt
import kotlinx.coroutines.CoroutineScope

// Shared by two lambdas; some slots hold different kinds of values depending on classId.
class `SpotifyScreenKt$$ExternalSyntheticLambda156` : () -> Any? {
    /**
     * Fixed by the constructor used: 0 for the scope-and-states form, 1 for the text-and-action
     * form.
     */
    val classId: Int
    val firstState: MutableState<*>?
    val scopeOrIntState: Any?
    val thirdState: MutableState<*>?
    val fourthState: MutableState<*>?
    val fifthState: MutableState<*>?
    val sixthState: MutableState<*>?
    val seventhState: MutableState<*>?
    val eighthState: MutableState<*>?
    val ninthState: MutableState<*>?
    val stateOrText: Any?
    val stateOrAction: Any?
    val twelfthState: MutableState<*>?
    val thirteenthState: MutableState<*>?
    val fourteenthState: MutableState<*>?

    constructor(
        firstState: MutableState<*>?,
        scope: CoroutineScope?,
        thirdState: MutableState<*>?,
        fourthState: MutableState<*>?,
        fifthState: MutableState<*>?,
        sixthState: MutableState<*>?,
        seventhState: MutableState<*>?,
        eighthState: MutableState<*>?,
        ninthState: MutableState<*>?,
        tenthState: MutableState<*>?,
        eleventhState: MutableState<*>?,
        twelfthState: MutableState<*>?,
        thirteenthState: MutableState<*>?,
        fourteenthState: MutableState<*>?
    ) {
        // Branch 0 of invoke passes the fields in this same order, so its target receives the
        // arguments exactly as this constructor's parameters list them.
        classId = 0
        this.firstState = firstState
        scopeOrIntState = scope
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        this.ninthState = ninthState
        stateOrText = tenthState
        stateOrAction = eleventhState
        this.twelfthState = twelfthState
        this.thirteenthState = thirteenthState
        this.fourteenthState = fourteenthState
    }

    /**
     * Branch 1 passes the fields in a different order from their declaration. For example, the
     * fourth int state, kept in scopeOrIntState, goes out as the thirteenth argument, and
     * ninthState goes last.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> SpotifyScreenKt.`$r8$lambda$e_XTfdgjVyh7BSSQsuXcvUvr02w`(
                firstState,
                scopeOrIntState as CoroutineScope?,
                thirdState,
                fourthState,
                fifthState,
                sixthState,
                seventhState,
                eighthState,
                ninthState,
                stateOrText as MutableState<*>?,
                stateOrAction as MutableState<*>?,
                twelfthState,
                thirteenthState,
                fourteenthState
            )

            else -> MetaDetailsScreenKt.`$r8$lambda$K9jGo78LDwkSq7yXRu9TsYGDK20`(
                stateOrText as String?,
                firstState,
                thirdState,
                stateOrAction as Function0<*>?,
                twelfthState as MutableIntState?,
                thirteenthState as MutableIntState?,
                fourthState,
                fifthState,
                sixthState,
                seventhState,
                eighthState,
                fourteenthState as MutableIntState?,
                scopeOrIntState as MutableIntState?,
                ninthState
            )
        }
    }

    constructor(
        text: String?,
        firstState: MutableState<*>?,
        thirdState: MutableState<*>?,
        action: Function0<*>?,
        firstIntState: MutableIntState?,
        secondIntState: MutableIntState?,
        fourthState: MutableState<*>?,
        fifthState: MutableState<*>?,
        sixthState: MutableState<*>?,
        seventhState: MutableState<*>?,
        eighthState: MutableState<*>?,
        thirdIntState: MutableIntState?,
        fourthIntState: MutableIntState?,
        ninthState: MutableState<*>?
    ) {
        // Each parameter goes where branch 1 of invoke reads it back, so the target receives the
        // arguments in this constructor's parameter order.
        classId = 1
        stateOrText = text
        this.firstState = firstState
        this.thirdState = thirdState
        stateOrAction = action
        // These int states are kept in fields typed as plain state holders and are cast back to
        // MutableIntState in invoke.
        twelfthState = firstIntState
        thirteenthState = secondIntState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.sixthState = sixthState
        this.seventhState = seventhState
        this.eighthState = eighthState
        fourteenthState = thirdIntState
        scopeOrIntState = fourthIntState
        this.ninthState = ninthState
    }
}
