/*
 * Holds one SavedStateHandle as a no-argument function, and each call hands it to one of two
 * top-level functions chosen by the stored id, returning that function's result.
 */
package com.sysalin.tv.ui.navigation

import androidx.lifecycle.SavedStateHandle

class SysalinNavHostKtExternalSyntheticLambda33(
    @JvmField val `f$0`: SavedStateHandle,
    // Selects which captured lambda body this instance runs.
    @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Only id 0 selects the first function, and every other id runs the second.
        return when (this.`$r8$classId`) {
            0 -> {
                val savedStateHandle = this.`f$0`
                `$r8$lambda$6MUXAdHe_YPPNrCGvwTYjYhGa2s`(savedStateHandle)
            }

            else -> {
                val savedStateHandle2 = this.`f$0`
                `$r8$lambda$U6sUD3Lw8mAjiGqMDzDIAaAgl_I`(savedStateHandle2)
            }
        }
    }
}
