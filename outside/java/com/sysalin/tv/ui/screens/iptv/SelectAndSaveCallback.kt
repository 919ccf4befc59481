/*
 * Binds a shared int state and shared preferences to one of two select-then-save handlers, each of
 * which takes the selected value as its only argument.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import com.sysalin.tv.core.iptv.FootballMatch

// The argument order of the constructor decides which callback is used.
class SelectAndSaveCallback private constructor(
    private val classId: Int,
    private val state: MutableIntState,
    private val preferences: SharedPreferences
) : Function1<Any?, Any?> {

    /**
     * Putting preferences first gives id 1, where the argument is cast to a FootballMatch.
     */
    constructor(preferences: SharedPreferences, state: MutableIntState) : this(1, state, preferences)

    /**
     * Putting state first gives id 0, where the argument is read as a nullable String.
     */
    constructor(state: MutableIntState, preferences: SharedPreferences) : this(0, state, preferences)

    override fun invoke(value: Any?): Any? =
        if (classId == 0) selectOptionAndSave(state, preferences, value as String?)
        else selectMatchAndSave(preferences, state, value as FootballMatch)
}
