/*
 * Holds six untyped captures and a classId, and serves two different four-argument functions. Id 0
 * forwards to a SysalinNavHostKt composable screen target. Any other id forwards to a
 * CollectionEditorGenreEmojiPickersKt target that takes a LazyItemScope and an Int.
 */
package com.sysalin.tv.ui.navigation

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.core.streams.PlaybackAvailability
import com.sysalin.tv.ui.screens.collection.CollectionEditorGenreEmojiPickersKt

/**
 * No constructor ties classId to slot contents, so the caller must fill the captures in the order
 * the chosen branch casts them. A wrong type throws at invoke, not at construction.
 */
class SysalinNavHostKtExternalSyntheticLambda179(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val sixthCapture: Any?,
    val classId: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        return when (classId) {
            // With id 0, the slots must hold, in order: repository, view model, controller,
            // PlaybackAvailability, Context and State. In the else branch, they must hold a List,
            // three Strings, a FocusRequester and a Function1.
            0 -> SysalinNavHostKt.`$r8$lambda$yoEmL6_ti_kCzHAQ0j46_JApz_0`(
                firstCapture as XtreamRepository,
                secondCapture as IptvNavViewModel,
                thirdCapture as NavHostController,
                fourthCapture as PlaybackAvailability,
                fifthCapture as Context,
                sixthCapture as State<*>,
                o as AnimatedContentScope,
                o1 as NavBackStackEntry,
                o2 as Composer,
                o3 as Int
            )
            else -> CollectionEditorGenreEmojiPickersKt.`$r8$lambda$v_5p8a_iTm4JW7jBEe_lV1FXLnw`(
                firstCapture as List<*>,
                secondCapture as String,
                thirdCapture as String,
                fourthCapture as String,
                fifthCapture as FocusRequester,
                sixthCapture as Function1<*, *>,
                o as LazyItemScope,
                o1 as Int,
                o2 as Composer,
                o3 as Int
            )
        }
    }
}
