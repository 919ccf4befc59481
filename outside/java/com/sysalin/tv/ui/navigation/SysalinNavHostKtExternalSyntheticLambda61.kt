/*
 * Pairs a Boolean with one untyped object as a no-argument function shared by navigation, home,
 * IPTV and debrid-settings callbacks. The three-argument constructor lets the caller choose ids 0
 * to 2, where the object is a nav controller, a LazyGridState or a State. The
 * DebridSettingsViewModel constructor always sets id 3.
 */
package com.sysalin.tv.ui.navigation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.sysalin.tv.ui.screens.home.`$r8$lambda$Au0nVF_x_c_KOblnuVW_jacvrbg`
import com.sysalin.tv.ui.screens.iptv.`$r8$lambda$g6F1Nnytnipj4Wo_4oNkiIddN7s`
import com.sysalin.tv.ui.screens.settings.`$r8$lambda$TvNgMcQWvTwkQEu9GR2HEUpNM_0`
import com.sysalin.tv.ui.screens.settings.DebridSettingsViewModel

class SysalinNavHostKtExternalSyntheticLambda61 : Function0<Any?> {
    @JvmField
    val `f$0`: Boolean

    @JvmField
    val `f$1`: Any?

    // Selects which captured lambda body this instance runs.
    @JvmField
    val `$r8$classId`: Int

    /**
     * Passing 3 or any higher or negative classId here also sends the call to the debrid branch,
     * so obj must then be a DebridSettingsViewModel or the cast in invoke throws.
     */
    constructor(z: Boolean, obj: Any?, classId: Int) {
        this.`$r8$classId` = classId
        `f$0` = z
        `f$1` = obj
    }

    /**
     * Pinned to id 3, which falls into the else branch of invoke. That is the only branch that
     * passes the object before the flag.
     */
    constructor(debridSettingsViewModel: DebridSettingsViewModel, z: Boolean) {
        `$r8$classId` = 3
        `f$1` = debridSettingsViewModel
        `f$0` = z
    }

    override fun invoke(): Any? {
        when (this.`$r8$classId`) {
            0 -> {
                val navHostController = this.`f$1` as NavHostController
                return `$r8$lambda$cJZqyDBCQxJSSOadQthrbIPXDKw`(this.`f$0`, navHostController)
            }

            1 -> {
                val lazyGridState = this.`f$1` as LazyGridState
                return `$r8$lambda$Au0nVF_x_c_KOblnuVW_jacvrbg`(this.`f$0`, lazyGridState)
            }

            2 -> {
                val state = this.`f$1` as State<*>
                return `$r8$lambda$g6F1Nnytnipj4Wo_4oNkiIddN7s`(this.`f$0`, state)
            }

            else -> {
                val debridSettingsViewModel = this.`f$1` as DebridSettingsViewModel
                return `$r8$lambda$TvNgMcQWvTwkQEu9GR2HEUpNM_0`(debridSettingsViewModel, this.`f$0`)
            }
        }
    }
}
