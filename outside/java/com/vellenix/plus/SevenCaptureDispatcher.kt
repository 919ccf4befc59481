/*
 * Dispatches like FourCaptureDispatcher but keeps seven captured values, with the selector as the
 * last constructor parameter. Id 0 and id 1 pick one callback each, and any other id reaches the
 * final branch.
 */
package com.vellenix.plus

import android.app.AlertDialog
import android.content.Context
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester

import com.sysalin.tv.ui.screens.iptv.IptvCatalogScreenKt
import com.sysalin.tv.ui.screens.search.SearchScreenKt
import com.sysalin.tv.ui.theme.SysalinColorScheme

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

// Function holding seven captured values; lambdaId selects which callback receives them.
public class SevenCaptureDispatcher(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val fifth: Any?,
    public val sixth: Any?,
    public val seventh: Any?,
    public val lambdaId: Int
) : Function1<Any?, Any?> {
    /**
     * Casts the seven captures in order and then value, so a wrong id or a mismatched capture
     * fails at the first bad cast.
     */
    public override fun invoke(value: Any?): Any? {
        when (lambdaId) {
            // The argument is cast to a non-null YoutubeAccount.DeviceCode, so invoking id 0 with
            // null throws.
            0 -> return YoutubeActivity.`showActivationDialog$lambda$127$lambda$126`(first as Ref.BooleanRef, second as YoutubeActivity, third as View, fourth as TextView, fifth as TextView, sixth as ImageView, seventh as AlertDialog, value as YoutubeAccount.DeviceCode)
            // The first and fourth captures go unchecked, and the SnapshotStateMap cast checks
            // only the map class, not its key and value types.
            1 -> return IptvCatalogScreenKt.`IptvCatalogScreen$lambda$38$lambda$36$lambda$35`(first.uncheckedCast(), second as FocusRequester, third as SysalinColorScheme, fourth.uncheckedCast(), fifth as CoroutineScope, sixth as LazyGridState, seventh as SnapshotStateMap<String, Boolean>, value as LazyListScope)
            else -> return SearchScreenKt.`GlassSearchBar$lambda$92$lambda$91$lambda$74$lambda$72`(first as Context, second as String, third as MutableState<String>, fourth as MutableState<Boolean>, fifth as SpeechRecognizer, sixth as Function0<Unit>, seventh as String, value as Boolean?)
        }
    }

    // Casts a captured value to the parameter type the callee expects.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
