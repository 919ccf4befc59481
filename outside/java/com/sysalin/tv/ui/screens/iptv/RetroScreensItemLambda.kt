/*
 * Packs the captured arguments of one of three lazy-list item renderers into one object that is
 * called with a scope, a composer and change flags. Each constructor fixes classId and spreads its
 * arguments over the shared untyped fields. invoke switches on classId, casts those fields back to
 * that constructor's types and forwards them with the three call arguments. So a field's meaning
 * depends on classId, and each constructor's field layout must match the cast order of its branch,
 * or the call fails with a ClassCastException during composition.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.core.streams.StreamBadgePlacement
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.ui.screens.mobile.mobileDetailVideoItem
import com.sysalin.tv.ui.screens.stream.SharedStream
import com.sysalin.tv.ui.screens.stream.streamListItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

// Shared lazy-list item lambda; classId selects which screen's item content is rendered.
class RetroScreensItemLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 is the grid item, 1 the mobile detail video item, 2 the stream list item. Only the
     * constructors set this field, and they set only these three values.
     */
    @JvmField val classId: Int
    /**
     * subject holds a title String for 0, a Meta for 1 and a SharedStream for 2.
     */
    @JvmField val subject: Any?
    @JvmField val firstFlag: Boolean
    @JvmField val items: List<*>
    /**
     * detail holds a description String for 0, a Video for 1 and a StreamBadgePlacement for 2.
     */
    @JvmField val detail: Any?
    @JvmField val extra: Any?
    @JvmField val secondFlag: Boolean
    @JvmField val trailing: Any?
    @JvmField val label: String
    /**
     * callback holds a one-argument function for 0 and 2 but a MutableState for 1, and branch 1
     * casts it that way.
     */
    @JvmField val callback: Any?
    @JvmField val holder: Any?

    constructor(
        meta: Meta,
        firstFlag: Boolean,
        items: List<*>,
        video: Video,
        firstAction: Function0<Unit>,
        secondFlag: Boolean,
        secondAction: Function0<Unit>,
        label: String,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) {
        // Sets up the mobile detail video form; branch 1 reads every field back in this order.
        classId = 1
        subject = meta
        this.firstFlag = firstFlag
        this.items = items
        detail = video
        extra = firstAction
        this.secondFlag = secondFlag
        trailing = secondAction
        this.label = label
        callback = firstState
        holder = secondState
    }

    /**
     * Sets up the stream form. Its classId of 2 routes it to the else branch.
     */
    constructor(
        stream: SharedStream,
        firstFlag: Boolean,
        secondFlag: Boolean,
        placement: StreamBadgePlacement,
        firstCallback: Function1<Any?, Unit>,
        requester: FocusRequester,
        label: String,
        items: List<*>,
        secondCallback: Function1<Any?, Unit>,
        state: MutableState<*>
    ) {
        classId = 2
        subject = stream
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        detail = placement
        // Here callback takes the first callback and extra takes the focus requester, and the
        // stream branch casts extra as FocusRequester.
        callback = firstCallback
        extra = requester
        this.label = label
        this.items = items
        trailing = secondCallback
        holder = state
    }

    /**
     * Sets up the grid form. Only branch 0 expects a grid item scope rather than a list item
     * scope.
     */
    constructor(
        label: String,
        callback: Function1<Any?, Unit>,
        title: String,
        firstFlag: Boolean,
        items: List<*>,
        description: String,
        secondFlag: Boolean,
        dispatcher: OnBackPressedDispatcher,
        firstExtra: String,
        secondExtra: String
    ) {
        classId = 0
        this.label = label
        this.callback = callback
        subject = title
        this.firstFlag = firstFlag
        this.items = items
        detail = description
        this.secondFlag = secondFlag
        // The back dispatcher is kept in holder and cast back in branch 0.
        holder = dispatcher
        extra = firstExtra
        trailing = secondExtra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The result is whatever the chosen renderer returns. Because the signature erases all
        // types, a wrong argument only shows up here, as a failed cast.
        return when (classId) {
            // For 0, scopeArg must be a LazyGridItemScope. The other branches need a LazyItemScope.
            // changedArg must be a non-null Int.
            0 -> retroGridItem(
                label,
                callback as Function1<Any?, Unit>,
                subject as String,
                firstFlag,
                items,
                detail as String,
                secondFlag,
                holder as OnBackPressedDispatcher,
                extra as String,
                trailing as String,
                scopeArg as LazyGridItemScope,
                composerArg as Composer,
                changedArg as Int
            )
            // This branch casts callback and holder to MutableState, not to functions, to match
            // the first constructor.
            1 -> mobileDetailVideoItem(
                subject as Meta,
                firstFlag,
                items,
                detail as Video,
                extra as Function0<Unit>,
                secondFlag,
                trailing as Function0<Unit>,
                label,
                callback as MutableState<*>,
                holder as MutableState<*>,
                scopeArg as LazyItemScope,
                composerArg as Composer,
                changedArg as Int
            )
            else -> streamListItem(
                subject as SharedStream,
                firstFlag,
                secondFlag,
                detail as StreamBadgePlacement,
                callback as Function1<Any?, Unit>,
                extra as FocusRequester,
                label,
                items,
                trailing as Function1<Any?, Unit>,
                holder as MutableState<*>,
                scopeArg as LazyItemScope,
                composerArg as Composer,
                changedArg as Int
            )
        }
    }
}
