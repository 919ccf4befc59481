package com.sysalin.tv.ui.screens.player

import androidx.compose.runtime.State

/** Shared lambda reading a float from [state]; [classId] selects which body runs. */
class PlayerScreenLambda213(
    val state: State<*>,
    val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Typed Float, so both bodies must yield a Float. It is boxed on return.
        val value: Float = when (classId) {
            0 -> overlayAlpha(state)
            else -> overlayScale(state)
        }
        return value
    }
}
