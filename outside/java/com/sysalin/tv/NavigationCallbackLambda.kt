/*
 * Defers a navigation step as a no-argument function: invoke passes the captured function,
 * NavHostController and text to navigateCallback0 when classId is 0, otherwise to
 * navigateCallback1.
 */
package com.sysalin.tv

import androidx.navigation.NavHostController

internal class NavigationCallbackLambda(
    private val function: (Any?) -> Any?,
    private val controller: NavHostController,
    private val text: String,
    private val classId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> navigateCallback0(function, controller, text)
        else -> navigateCallback1(function, controller, text)
    }
}
