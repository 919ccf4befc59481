/*
 * Stores one State and an id, and forwards a GraphicsLayerScope to one of four static helpers,
 * each receiving the stored state first.
 */
package com.sysalin.tv

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// Routes to the lambda body chosen by $r8$classId.
class `MainActivityKt$$ExternalSyntheticLambda5`(state: State<*>?, i: Int) : Function1<Any?, Any?> {
    /**
     * Ids 0, 1 and 2 choose the three MainActivityKt helpers. Every other value falls through to
     * the ModernSidebarBlurPanelKt helper.
     */
    @JvmField val `$r8$classId`: Int = i
    @JvmField val `f$0`: State<*>? = state

    override fun invoke(o: Any?): Any? {
        when (`$r8$classId`) {
            0 -> return MainActivityKt.`$r8$lambda$UfXPNWZ_aeQ_Ebrw2DnXPiei3yk`(`f$0`, o as GraphicsLayerScope?)
            1 -> return MainActivityKt.`$r8$lambda$cI1JkPQdshr7j6IMYzulATUvaUs`(`f$0`, o as GraphicsLayerScope?)
            2 -> return MainActivityKt.`$r8$lambda$UDOo9ACPFN1XJxS74bP8piZCaOU`(`f$0`, o as GraphicsLayerScope?)
            else -> return ModernSidebarBlurPanelKt.`$r8$lambda$0ti_1pdwdg5sAAEkGYhZPmhEXe4`(`f$0`, o as GraphicsLayerScope?)
        }
    }
}
