/*
 * Holds the navigation graph's dependencies until NavHost runs the builder callback with its
 * NavGraphBuilder receiver. Each call forwards the same captured objects, so every rebuild of the
 * graph works from one fixed set of inputs.
 */
package com.sysalin.tv.ui.navigation

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.core.streams.PlaybackAvailability

import kotlinx.coroutines.CoroutineScope

/**
 * This is the NavHost graph-builder callback. It passes every captured dependency, plus the
 * NavGraphBuilder receiver, on to sysalinNavGraph.
 */
class SysalinNavGraphCallback(
    val navController: NavHostController,
    val xtreamRepository: XtreamRepository,
    val iptvNavViewModel: IptvNavViewModel,
    val playbackAvailability: PlaybackAvailability,
    val context: Context,
    state: MutableState<*>,
    val scope: CoroutineScope,
    val flag: Boolean,
) : (Any?) -> Any? {
    /**
     * The state is kept as read-only State, so the graph reads the shared value through it but
     * cannot replace that value.
     */
    val state: State<*> = state

    override fun invoke(graphBuilder: Any?): Any? {
        // The receiver arrives untyped; the cast throws if anything other than a NavGraphBuilder
        // is passed.
        return sysalinNavGraph(navController, xtreamRepository, iptvNavViewModel, playbackAvailability, context, state, scope, flag, graphBuilder as NavGraphBuilder)
    }
}
