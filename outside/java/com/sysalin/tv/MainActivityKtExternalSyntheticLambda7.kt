/*
 * Stores a String and an id, and forwards a SemanticsPropertyReceiver to one of four static
 * helpers, each receiving the stored String first.
 */
package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Routes to the lambda body chosen by $r8$classId.
class `MainActivityKt$$ExternalSyntheticLambda7`(s: String?, i: Int) : Function1<Any?, Any?> {
    /**
     * Ids 0, 1 and 2 pick MainActivityKt helpers. Every other value goes to the
     * ModernSidebarBlurPanelKt helper.
     */
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: String? = s

    override fun invoke(o: Any?): Any? {
        when (`$r8$classId`) {
            0 -> return MainActivityKt.`$r8$lambda$c22kAhBe_mGusbNVWHTPp35EPEs`(`f$0`, o as SemanticsPropertyReceiver?)
            1 -> return MainActivityKt.`$r8$lambda$Pop1uIQ_iaAHqSu63dg5qUuvWa4`(`f$0`, o as SemanticsPropertyReceiver?)
            2 -> return MainActivityKt.`$r8$lambda$_MVEsDoYl767qoH1hoxJ3GtWE44`(`f$0`, o as SemanticsPropertyReceiver?)
            else -> return ModernSidebarBlurPanelKt.`$r8$lambda$fTJSsY5dmVJyvmWINFg3H2i4kX4`(`f$0`,
                    o as SemanticsPropertyReceiver?)
        }
    }
}
