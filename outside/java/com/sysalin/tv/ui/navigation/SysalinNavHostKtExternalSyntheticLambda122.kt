/*
 * Serves two unrelated one-argument callbacks through one class. Their captured values are stored
 * in three untyped slots whose meaning is set by classId.
 */
package com.sysalin.tv.ui.navigation

import android.content.Context

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.sysalin.tv.core.iptv.FootballMatch
import com.sysalin.tv.core.iptv.XtreamRepository

import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so instances come only from the two constructors below. That
 * means classId is always 0 or 1, and the slot contents always match the casts in invoke.
 */
class SysalinNavHostKtExternalSyntheticLambda122 private constructor(
    val classId: Int,
    val navController: NavHostController,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?
) : Function1<Any?, Any?> {
    constructor(
        navController: NavHostController,
        gate: NestedDetailRebuildGate,
        state: MutableState<*>,
        intState: MutableIntState
    ) : this(1, navController, gate, state, intState)

    /**
     * Parameters arrive in a different order than they are stored: scope, context and repository
     * go into the first, second and third slots.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        repository: XtreamRepository,
        navController: NavHostController
    ) : this(0, navController, scope, context, repository)

    override fun invoke(o: Any?): Any? {
        return when (classId) {
            0 -> SysalinNavHostKt.`$r8$lambda$AFfz_6AyW5NkKrmzUdn9qwxSIIM`(
                firstCapture as CoroutineScope,
                secondCapture as Context,
                thirdCapture as XtreamRepository,
                navController,
                o as FootballMatch
            )
            else -> {
                // This branch is reached only with classId 1, whose constructor stored the gate,
                // state and int state in these three slots.
                val gate = firstCapture as NestedDetailRebuildGate
                val state = secondCapture as MutableState<*>
                val intState = thirdCapture as MutableIntState
                val scope = o as DisposableEffectScope
                DetailChildHostKt.`$r8$lambda$tLF_iRRQETKns0qLYqU1OXQ85X4`(navController, gate, state, intState, scope)
            }
        }
    }
}
