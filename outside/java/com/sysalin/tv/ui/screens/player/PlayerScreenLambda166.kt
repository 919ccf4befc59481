/*
 * Provides one animated-visibility content callback that reads a single state, and classId chooses
 * between content, overlay and badge rendering. All three branches receive the same state together
 * with the scope, composer and change bitmask.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Shared animated-visibility content lambda; [classId] selects which body runs. */
class PlayerScreenLambda166(
    val classId: Int,
    state: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The state is stored read-only, so the rendering functions get a State they cannot write
     * through this field.
     */
    val state: State<*> = state

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as AnimatedVisibilityScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Values of 2 and above all render the badge.
        return when (classId) {
            0 -> animatedStateContent(state, scope, composer, changed)
            1 -> animatedStateOverlay(state, scope, composer, changed)
            else -> animatedStateBadge(state, scope, composer, changed)
        }
    }
}
