/*
 * A three-argument function object for lazy-list item content. It keeps a list and a callback and
 * passes them, with the item scope, Composer and int it is called with, to one of two
 * SpotifyScreenKt functions.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

// Holds captured values; the constructor's argument order selects the lambda body.
class `SpotifyScreenKt$$ExternalSyntheticLambda31` : (Any?, Any?, Any?) -> Any? {
    val classId: Int
    val items: List<*>?
    val callback: Function1<*, *>?

    constructor(items: List<*>?, callback: Function1<*, *>?) {
        classId = 1
        this.items = items
        this.callback = callback
    }

    /**
     * All three arguments are cast before the branch, so a null third argument throws whichever
     * target classId selects.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val scope = p0 as LazyItemScope?
        val composer = p1 as Composer?
        val changed = p2 as Int
        return when (classId) {
            0 -> SpotifyScreenKt.`$r8$lambda$x2XNSEZRLdtSzkXIok9W1V4kjSQ`(
                items,
                callback,
                scope,
                composer,
                changed
            )

            else -> SpotifyScreenKt.`$r8$lambda$fz6UxRdUavFHT0B079uGo_ey62c`(
                items,
                callback,
                scope,
                composer,
                changed
            )
        }
    }

    /**
     * Same types as the other constructor in reverse order; this order gives classId 0, the other
     * gives 1.
     */
    constructor(callback: Function1<*, *>?, items: List<*>?) {
        classId = 0
        this.callback = callback
        this.items = items
    }
}
