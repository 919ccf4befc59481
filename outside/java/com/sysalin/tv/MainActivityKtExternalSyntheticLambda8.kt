/*
 * Stores a Modifier, a Function0 and two Ints with an id, and forwards a Composer and an Int to
 * one of three helpers. Every helper receives the stored values in the same order, so the branches
 * differ only in the target called. One constructor fixes the id at 1, and the other lets the
 * caller choose any id.
 */
package com.sysalin.tv

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sysalin.tv.ui.screens.account.AccountSettingsContentKt
import com.sysalin.tv.ui.screens.spotify.SpotifyScreenKt

// Routes to the lambda body chosen by $r8$classId.
class `MainActivityKt$$ExternalSyntheticLambda8` : Function2<Any?, Any?, Any?> {
    /**
     * Id 0 selects MainActivityKt and id 1 AccountSettingsContentKt. Any other value selects
     * SpotifyScreenKt.
     */
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$1`: Function0<*>?
    @JvmField val `f$0`: Modifier?
    @JvmField val `f$2`: Int
    @JvmField val `f$3`: Int

    /**
     * Fixes the id at 1 and takes the two Ints first. They still land in f$2 and f$3, the same
     * slots the other constructor uses.
     */
    constructor(i: Int, i1: Int, modifier: Modifier?, function: Function0<*>?) {
        `$r8$classId` = 1
        `f$1` = function
        `f$0` = modifier
        `f$2` = i
        `f$3` = i1
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                // In every branch the second argument is cast to a non-null Int, so a null there
                // throws before the helper is called.
                val composer = o as Composer?
                val intValue = o1 as Int
                return MainActivityKt.`$r8$lambda$_oU1t1vaOhwplhJ4_e0aZfYGljI`(`f$0`, `f$1`, `f$2`, `f$3`, composer, intValue)
            }
            1 -> {
                val composer = o as Composer?
                val intValue = o1 as Int
                return AccountSettingsContentKt.`$r8$lambda$n4wvxPir0uvyxjRnTXIbsF_OUGo`(`f$0`, `f$1`, `f$2`, `f$3`, composer,
                        intValue)
            }
            else -> {
                val composer = o as Composer?
                val intValue = o1 as Int
                return SpotifyScreenKt.`$r8$lambda$H0rN3z4VAAXUJLpam8eNFnZwrKw`(`f$0`, `f$1`, `f$2`, `f$3`, composer,
                        intValue)
            }
        }
    }

    /**
     * Takes the id as its last argument. This is the only way to reach branch 0 or the
     * SpotifyScreenKt branch, since the other constructor always sets 1.
     */
    constructor(modifier: Modifier?, function: Function0<*>?, i: Int, i1: Int, i2: Int) {
        `$r8$classId` = i2
        `f$0` = modifier
        `f$1` = function
        `f$2` = i
        `f$3` = i1
    }
}
