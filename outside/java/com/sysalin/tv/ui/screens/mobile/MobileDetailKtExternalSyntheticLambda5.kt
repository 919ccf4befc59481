/*
 * Adapts captured values to a three-argument composable lambda. The private primary constructor is
 * reached only through the two public constructors. Each of those fixes classId and decides what
 * target holds, so the later casts in invoke match what was stored.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.sysalin.tv.ui.screens.settings.hexColorDialogContent

// Shared composable content; classId selects the body.
class MobileDetailKtExternalSyntheticLambda5 private constructor(
    val classId: Int,
    val target: Any?,
    val value: Int,
    val callback: Function1<*, *>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores the list as target with classId 0, which routes invoke to detailListItemContent with
     * a LazyItemScope.
     */
    constructor(list: List<*>, value: Int, callback: Function1<*, *>) : this(0, list, value, callback)

    /**
     * Stores the dismiss callback as target with classId 1, for the hex color dialog body. The
     * callback moves from first argument here to the last field, so the argument order differs
     * from the stored order.
     */
    constructor(callback: Function1<*, *>, onDismiss: Function0<*>, value: Int) : this(1, onDismiss, value, callback)

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val list = target as List<*>
                val scope = scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                return detailListItemContent(list, value, callback, scope, composer, changed)
            }
            else -> {
                val onDismiss = target as Function0<*>
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                return hexColorDialogContent(value, callback, onDismiss, scope, composer, changed)
            }
        }
    }
}
