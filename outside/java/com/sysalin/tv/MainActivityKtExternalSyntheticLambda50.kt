/*
 * Stores a NavHostController, a String, a Boolean and an id, and forwards a Composer and an Int to
 * one of two MainActivityKt helpers. Both helpers receive the three stored values in the same
 * order.
 */
package com.sysalin.tv

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

// Routes to the lambda body chosen by $r8$classId.
class `MainActivityKt$$ExternalSyntheticLambda50`(controller: NavHostController?, i: Int, s: String?, z: Boolean) : Function2<Any?, Any?, Any?> {
    /**
     * Only 0 picks the first helper, and any other value picks the second.
     */
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: NavHostController? = controller
    @JvmField val `f$1`: String? = s
    @JvmField val `f$2`: Boolean = z

    override fun invoke(o: Any?, o1: Any?): Any? {
        val i = `$r8$classId`
        // The Composer cast allows null, but the second argument is cast to a non-null Int. A null
        // there therefore throws before either helper runs.
        val composer = o as Composer?
        val intValue = o1 as Int
        when (i) {
            0 -> return MainActivityKt.`$r8$lambda$YHvY5muQnPgwYlozPhphU5cMMKw`(`f$0`, `f$1`, `f$2`, composer, intValue)
            else -> return MainActivityKt.`$r8$lambda$dsaEdWgX9YSraj7Lu4E0XDyaSMw`(`f$0`, `f$1`, `f$2`, composer, intValue)
        }
    }
}
