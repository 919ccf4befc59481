/*
 * Holds a NavHostController and text as a no-argument function. invoke picks navigateAction0 to 4
 * by classId, and any other value, negative ones included, falls through to navigateAction5.
 */
package com.sysalin.tv

import androidx.navigation.NavHostController

internal class NavigationLambda(
    private val controller: NavHostController,
    private val text: String,
    private val classId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> navigateAction0(controller, text)
        1 -> navigateAction1(controller, text)
        2 -> navigateAction2(controller, text)
        3 -> navigateAction3(controller, text)
        4 -> navigateAction4(controller, text)
        else -> navigateAction5(controller, text)
    }
}
