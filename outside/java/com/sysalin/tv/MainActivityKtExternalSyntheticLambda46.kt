/*
 * Forwards a three-argument call to one MainActivityKt helper, casting the arguments to a
 * transition segment, a Composer and a nullable Int. It stores nothing, so every instance behaves
 * the same.
 */
package com.sysalin.tv

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer

class `MainActivityKt$$ExternalSyntheticLambda46` : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return MainActivityKt.`$r8$lambda$zsQJeG1ZrEEPLMFw90_d2KMfX_o`(o as Transition.Segment<*>?, o1 as Composer?,
                o2 as Int?)
    }
}
