/*
 * Adapts stored route inputs to a three-argument function, so a caller holding only the
 * controller, composer and change mask can render navHostControllerContent. The constructor
 * captures text, three flags, a controller, saved state, a context and three states. invoke casts
 * its untyped arguments and forwards everything in one call, with the captured values first.
 */
package com.sysalin.tv.ui.navigation

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController

class NavHostControllerRouteContent(
    val text: String,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean,
    val navController: NavHostController,
    val savedStateHandle: SavedStateHandle,
    val context: Context,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    thirdState: MutableState<*>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each state is kept only through its read-only State type, so this holder can read the shared
     * values but not write them.
     */
    val firstState: State<*> = firstState
    val secondState: State<*> = secondState
    val thirdState: State<*> = thirdState

    override fun invoke(controllerArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Arguments must arrive in controller, composer, mask order, with the mask a boxed Int;
        // any other type throws ClassCastException here.
        val navHostController = controllerArg as NavHostController
        val composer = composerArg as Composer
        val changed = changedArg as Int
        return navHostControllerContent(this.text, this.firstFlag, this.secondFlag, this.thirdFlag, this.navController, this.savedStateHandle, this.context, this.firstState, this.secondState, this.thirdState, navHostController, composer, changed)
    }
}
