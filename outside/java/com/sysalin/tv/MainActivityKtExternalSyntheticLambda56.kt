/*
 * Stores seven values and an id, and forwards a Composer and an Int to one of two helpers. Two
 * constructors fill the same slots with different classes. Each constructor fixes its own id, so
 * the branch in invoke always finds the classes it casts to. Slots f$2, f$3, f$5 and f$6 have the
 * same type in both layouts and are passed through without casts.
 */
package com.sysalin.tv

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import com.sysalin.tv.core.party.ActiveParty
import com.sysalin.tv.ui.screens.party.PartyDetailsKt

// Routes to the lambda body chosen by $r8$classId.
class `MainActivityKt$$ExternalSyntheticLambda56` : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Any?
    @JvmField val `f$3`: Long
    /**
     * Holds an ImageVector for id 0 or a Function1 for id 1.
     */
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Modifier?
    @JvmField val `f$4`: Any?
    @JvmField val `f$5`: Int
    /**
     * f$5 and f$6 are plain Ints passed through unchanged. In both branches they come just before
     * the Composer and its Int.
     */
    @JvmField val `f$6`: Int

    /**
     * Fixes the id at 1. The ActiveParty goes to f$0 and the primitive Long to f$3. The nullable
     * Long goes to f$4, where branch 1 casts it back.
     */
    constructor(party: ActiveParty?, l: Long, function: Function1<*, *>?, modifier: Modifier?,
            l1: Long?, i: Int, i1: Int) {
        `$r8$classId` = 1
        `f$0` = party
        `f$3` = l
        `f$1` = function
        `f$2` = modifier
        // A nullable Long is stored in the Any? slot, which is why branch 1 reads it with a cast
        // to Long?.
        `f$4` = l1
        `f$5` = i
        `f$6` = i1
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                // In branch 0, f$0 holds a nullable Int and f$4 holds a Brush, as set by the
                // second constructor.
                val integer = `f$0` as Int?
                val vector = `f$1` as ImageVector?
                val brush = `f$4` as Brush?
                val composer = o as Composer?
                val intValue = o1 as Int
                // The helper takes the vector before the Modifier and the Long, so f$2 and f$3 are
                // passed between the cast values.
                return MainActivityKt.`$r8$lambda$tppNS2ZZocpPwSHQ0OvwMuvlh58`(integer, vector, `f$2`, `f$3`, brush, `f$5`,
                        `f$6`, composer, intValue)
            }
            else -> {
                // In branch 1 the same slots hold an ActiveParty, a Function1 and a nullable Long.
                val party = `f$0` as ActiveParty?
                val function = `f$1` as Function1<*, *>?
                val l = `f$4` as Long?
                val composer = o as Composer?
                val intValue = o1 as Int
                // The Long f$3 comes second here but fourth in branch 0. Each helper gets its own
                // argument order from the same slots.
                return PartyDetailsKt.`$r8$lambda$mxxSMj_XSCucz9jYQy8s3AALs_w`(party, `f$3`, function, `f$2`, l, `f$5`, `f$6`,
                        composer, intValue)
            }
        }
    }

    /**
     * Fixes the id at 0. Arguments go to f$0 to f$6 in the order they are given.
     */
    constructor(integer: Int?, vector: ImageVector?, modifier: Modifier?, l: Long,
            brush: Brush?, i: Int, i1: Int) {
        `$r8$classId` = 0
        `f$0` = integer
        `f$1` = vector
        `f$2` = modifier
        `f$3` = l
        `f$4` = brush
        `f$5` = i
        `f$6` = i1
    }
}
