/*
 * Stores three object values, a Boolean and an Int, plus an id, and forwards a Composer and an Int
 * to one of two helpers. The constructor used decides both the id and what classes f$0 to f$2
 * hold, so the cast in each branch matches its constructor. f$3 and f$4 are typed fields and pass
 * through without casts.
 */
package com.sysalin.tv

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.ui.screens.profile.ProfileSelectionScreenKt

// Routes to the lambda body chosen by $r8$classId.
class `MainActivityKt$$ExternalSyntheticLambda57` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Any?
    @JvmField val `f$3`: Boolean
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$4`: Int

    /**
     * Fixes the id at 1. The leading Int goes to f$4, the FocusRequester to f$0, and the two
     * Function0 values to f$1 and f$2.
     */
    constructor(i: Int, requester: FocusRequester?, function: Function0<*>?,
            function1: Function0<*>?, z: Boolean) {
        `$r8$classId` = 1
        `f$0` = requester
        `f$3` = z
        `f$1` = function
        `f$2` = function1
        // Placing the Int in f$4 lets both branches pass f$4 in the same way, even though this
        // constructor takes it first.
        `f$4` = i
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val list = `f$0` as List<*>?
                val s = `f$1` as String?
                val map = `f$2` as Map<*, *>?
                val composer = o as Composer?
                val intValue = o1 as Int
                // The helper takes the Boolean and then the Int after the three cast values,
                // matching the fourth and fifth constructor arguments.
                return MainActivityKt.`$r8$lambda$f3T8kWDEPRa8ySYLl2E5jML6hsk`(list, s, map, `f$3`, `f$4`, composer,
                        intValue)
            }
            else -> {
                val requester = `f$0` as FocusRequester?
                val function = `f$1` as Function0<*>?
                val function1 = `f$2` as Function0<*>?
                val composer = o as Composer?
                val intValue = o1 as Int
                // The ProfileSelectionScreenKt helper takes the Boolean second, between the
                // requester and the two functions, and the Int after them.
                return ProfileSelectionScreenKt.`$r8$lambda$CVeT0SDIz1ODd_p8TAMU8bLkBd0`(requester, `f$3`, function,
                        function1, `f$4`, composer, intValue)
            }
        }
    }

    /**
     * Fixes the id at 0 and stores the arguments in slot order. f$2 holds a Map here, where the
     * other constructor puts a Function0.
     */
    constructor(list: List<*>?, s: String?, map: Map<*, *>?, z: Boolean, i: Int) {
        `$r8$classId` = 0
        `f$0` = list
        `f$1` = s
        `f$2` = map
        `f$3` = z
        `f$4` = i
    }
}
