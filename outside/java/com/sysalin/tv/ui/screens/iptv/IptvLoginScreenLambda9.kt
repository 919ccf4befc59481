/*
 * Stores five untyped captured values plus a classId and acts as a three-argument function. The
 * secondary constructors place their arguments into the slots f0 to f4 in the order invoke expects
 * for one variant, and fix or pass the classId. On each call, invoke picks a target by classId,
 * casts the captured slots and the three call arguments to that target's parameter types, and
 * forwards to it. A slot holding the wrong type for the chosen id fails with ClassCastException
 * only when invoke runs.
 */
package com.sysalin.tv.ui.screens.iptv

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import com.sysalin.tv.ui.components.PosterCardStyle
import com.sysalin.tv.ui.components.catalogRowItemContent
import com.sysalin.tv.ui.screens.addon.PendingChangeInfo
import com.sysalin.tv.ui.screens.addon.addonPendingChangeContent
import com.sysalin.tv.ui.screens.cast.CastDetailUiState
import com.sysalin.tv.ui.screens.cast.CastDetailViewModel
import com.sysalin.tv.ui.screens.cast.castDetailStateContent
import com.sysalin.tv.ui.screens.detail.metaDetailsIntEventHandler
import com.sysalin.tv.ui.screens.library.LibraryViewModel
import com.sysalin.tv.ui.screens.library.libraryGridItemContent
import com.sysalin.tv.ui.screens.player.PlayerViewModel
import com.sysalin.tv.ui.screens.player.playerAnimatedVisibilityContent
import com.sysalin.tv.ui.screens.plugin.PendingRepoChangeInfo
import com.sysalin.tv.ui.screens.plugin.pluginPendingRepoChangeContent
import com.sysalin.tv.ui.screens.tmdb.TmdbEntityBrowseViewModel
import com.sysalin.tv.ui.screens.tmdb.tmdbEntityBrowseItemContent

// Lambda wrapper that dispatches on classId to one of several lambda bodies
class IptvLoginScreenLambda9(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val f4: Any?,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 4. The MutableLongState goes into f1, ahead of the other states, because
     * branch 4 reads f1 as MutableLongState and f2 and f3 as the two MutableStates.
     */
    constructor(
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableLongState,
        state4: MutableIntState
    ) : this(state, state3, state1, state2, state4, 4)

    /**
     * Builds variant 1. The string s is stored in f1, and modifier, shape and function shift to f2
     * to f4. For example, branch 1 casts f1 to String and f4 to a function.
     */
    constructor(
        style: PosterCardStyle,
        modifier: Modifier,
        shape: RoundedCornerShape,
        function: () -> Unit,
        s: String
    ) : this(style, s, modifier, shape, function, 1)

    /**
     * Builds variant 3. The Function3 goes into f1 and the first state into f2, matching branch 3,
     * which reads f2 as MutableState, f1 as Function3, and f3 and f4 as State.
     */
    constructor(
        model: CastDetailViewModel,
        state: MutableState<*>,
        function: Function3<*, *, *, *>,
        state1: MutableState<*>,
        state2: MutableState<*>
    ) : this(model, function, state, state1, state2, 3)

    /**
     * Serves the variants that take a FocusRequester in f1 and a MutableState in f2, which are ids
     * 5 and 6. For id 5, o must be a FocusRequester and o1 a LibraryViewModel. For id 6, o must be
     * a PlayerViewModel and o1 a FocusRequester.
     */
    constructor(
        o: Any?,
        requester: FocusRequester,
        o1: Any?,
        state: State<*>,
        state1: MutableState<*>,
        i: Int
    ) : this(o, requester, state1, o1, state, i)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Ids 0 to 7 have their own branches. Any other classId, including negative ones, falls
        // through to the tmdb item content.
        return when (classId) {
            0 -> iptvLoginScreenConstraintsContent(f0 as ComposableLambdaImpl, f1 as String, f2 as MutableState<*>, f3 as MutableState<*>, f4 as Context, p1 as BoxWithConstraintsScope, p2 as Composer, p3 as Int)
            1 -> catalogRowItemContent(f0 as PosterCardStyle, f2 as Modifier, f3 as RoundedCornerShape, f4 as (() -> Unit), f1 as String, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            2 -> addonPendingChangeContent(f0 as PendingChangeInfo, f1 as ScrollState, f2 as (() -> Unit), f3 as FocusRequester, f4 as (() -> Unit), p1 as BoxScope, p2 as Composer, p3 as Int)
            3 -> castDetailStateContent(f0 as CastDetailViewModel, f2 as MutableState<*>, f1 as Function3<*, *, *, *>, f3 as State<*>, f4 as State<*>, p1 as CastDetailUiState, p2 as Composer, p3 as Int)
            // This is the only branch whose three call arguments are all Int, so the caller passes
            // no scope or Composer here.
            4 -> metaDetailsIntEventHandler(f0 as State<*>, f2 as MutableState<*>, f3 as MutableState<*>, f1 as MutableLongState, f4 as MutableIntState, p1 as Int, p2 as Int, p3 as Int)
            5 -> libraryGridItemContent(f0 as FocusRequester, f1 as FocusRequester, f3 as LibraryViewModel, f4 as State<*>, f2 as MutableState<*>, p1 as LazyGridItemScope, p2 as Composer, p3 as Int)
            6 -> playerAnimatedVisibilityContent(f0 as PlayerViewModel, f1 as FocusRequester, f3 as FocusRequester, f4 as State<*>, f2 as MutableState<*>, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            7 -> pluginPendingRepoChangeContent(f0 as PendingRepoChangeInfo, f1 as ScrollState, f2 as (() -> Unit), f3 as FocusRequester, f4 as (() -> Unit), p1 as BoxScope, p2 as Composer, p3 as Int)
            else -> tmdbEntityBrowseItemContent(f0 as TmdbEntityBrowseViewModel, f1 as Function3<*, *, *, *>, f2 as State<*>, f3 as State<*>, f4 as State<*>, p1 as Int, p2 as Composer, p3 as Int)
        }
    }
}
