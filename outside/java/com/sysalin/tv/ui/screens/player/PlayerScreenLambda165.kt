/*
 * Holds the state a player-controls block needs and hands it to playerControlsContent when an
 * animated-visibility container renders its content. The container calls invoke with its scope,
 * the composer and the change bitmask. Those three arguments are appended after every captured
 * value, and the captured values go out in exactly the order the constructor received them. Adding
 * or reordering a constructor parameter therefore means changing the call in invoke to match, or
 * values land in the wrong parameter.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

/** Content lambda of an animated-visibility block that forwards its captured state to [playerControlsContent]. */
class PlayerScreenLambda165(
    val focusRequester: FocusRequester,
    val secondFocusRequester: FocusRequester,
    val viewModel: PlayerViewModel,
    state: MutableState<*>,
    val mutableState: MutableState<*>,
    val flag: Boolean,
    val items: List<*>,
    val thirdFocusRequester: FocusRequester,
    val fourthFocusRequester: FocusRequester,
    val fifthFocusRequester: FocusRequester,
    val action: Function0<*>,
    val secondFlag: Boolean,
    val secondMutableState: MutableState<*>,
    val thirdMutableState: MutableState<*>,
    val fourthMutableState: MutableState<*>,
    secondState: MutableState<*>,
    thirdState: MutableState<*>,
    val fifthMutableState: MutableState<*>,
    val sixthMutableState: MutableState<*>,
    val seventhMutableState: MutableState<*>,
    val floatState: MutableFloatState,
    val secondFloatState: MutableFloatState,
    val thirdFloatState: MutableFloatState
) : (Any?, Any?, Any?) -> Any? {
    /**
     * These three states come in as MutableState but are kept as read-only State, so this class
     * can read them but has no typed way to write them.
     */
    val state: State<*> = state
    val secondState: State<*> = secondState
    val thirdState: State<*> = thirdState

    /**
     * The arguments arrive untyped; each cast throws ClassCastException if the caller passes
     * anything other than a scope, a Composer and an Int.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope: AnimatedVisibilityScope = scopeArg as AnimatedVisibilityScope
        val composer: Composer = composerArg as Composer
        val changed: Int = changedArg as Int

        // Returns whatever playerControlsContent returns, unchanged.
        return playerControlsContent(
            focusRequester,
            secondFocusRequester,
            viewModel,
            state,
            mutableState,
            flag,
            items,
            thirdFocusRequester,
            fourthFocusRequester,
            fifthFocusRequester,
            action,
            secondFlag,
            secondMutableState,
            thirdMutableState,
            fourthMutableState,
            secondState,
            thirdState,
            fifthMutableState,
            sixthMutableState,
            seventhMutableState,
            floatState,
            secondFloatState,
            thirdFloatState,
            scope,
            composer,
            changed
        )
    }
}
