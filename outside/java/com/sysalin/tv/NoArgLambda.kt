/*
 * Turns a classId into a no-argument function: 0 to 3 call mainActivityAction0 to 3, and any other
 * value calls SysalinApplication.applicationAction.
 */
package com.sysalin.tv

internal class NoArgLambda(
    private val classId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> mainActivityAction0()
        1 -> mainActivityAction1()
        2 -> mainActivityAction2()
        3 -> mainActivityAction3()
        else -> SysalinApplication.applicationAction()
    }
}
