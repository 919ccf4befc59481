/*
 * Adapts a fixed set of captured header values to a three-argument composable lambda, so one class
 * can serve two call sites. invoke casts its untyped arguments to a scope, a Composer and the
 * changed-flags Int. It then forwards the captured fields plus those three to detailHeroContent
 * when classId is 0, or to detailHeaderItemContent otherwise. The captured fields are set once at
 * construction and passed through unchanged.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import com.sysalin.tv.domain.model.Meta

// Shared composable content of the detail header; classId selects the body.
class DetailHeaderContent(
    val density: Density,
    val listState: LazyListState,
    val text: String,
    val meta: Meta,
    val flag: Boolean,
    val secondText: String,
    val thirdText: String,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Any classId other than 0 takes the LazyItemScope branch, and a scope argument of the wrong
     * type for the chosen branch throws ClassCastException at the cast.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val scope = scopeArg as BoxWithConstraintsScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                return detailHeroContent(
                    density, listState, text, meta, flag, secondText, thirdText, firstState,
                    secondState, scope, composer, changed
                )
            }
            else -> {
                val scope = scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                return detailHeaderItemContent(
                    density, listState, text, meta, flag, secondText, thirdText, firstState,
                    secondState, scope, composer, changed
                )
            }
        }
    }
}
