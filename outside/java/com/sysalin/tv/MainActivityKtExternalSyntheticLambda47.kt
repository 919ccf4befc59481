/*
 * Stores one transition animation state and an id. Invoking it calls one of three MainActivityKt
 * helpers that each take that state and return a Boolean.
 */
package com.sysalin.tv

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

// Routes to the lambda body chosen by $r8$classId and boxes its result.
class `MainActivityKt$$ExternalSyntheticLambda47`(state: Transition<*>.TransitionAnimationState<*, *>?, i: Int) : Function0<Any?> {
    /**
     * Id 0 and id 1 each pick a helper, and any other value picks the third.
     */
    @JvmField val `$r8$classId`: Int = i
    /**
     * The constructor takes a TransitionAnimationState, which Compose defines as a State, so it
     * can be stored here as a State.
     */
    @JvmField val `f$0`: State<*>? = state

    override fun invoke(): Any? {
        // Each helper yields a Boolean. Returning it as Any? boxes the value.
        val z: Boolean
        when (`$r8$classId`) {
            0 -> z = MainActivityKt.`$r8$lambda$orbcO_kCtpA_2p7batTOzQJ9B7U`(`f$0`)
            1 -> z = MainActivityKt.`$r8$lambda$H630r_ksd2jpsZ3t__pxVLSo8N8`(`f$0`)
            else -> z = MainActivityKt.`$r8$lambda$iWL78plKdGajdMiqlydXijhjDus`(`f$0`)
        }
        return z
    }
}
