/*
 * Serves two unrelated single-argument bodies from one class. The first constructor stores
 * lifecycle, state and scrolling objects for a MetaDetailsScreenKt body that takes a
 * DisposableEffectScope. The second stores a CollectionEditorUiState and callbacks for a
 * CollectionEditorTraktPickerKt body that takes a LazyListScope. Both constructors fill the same
 * eleven slots plus `$r8$classId`, and invoke reads the slots back with the casts that match the
 * id its constructor set.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.sysalin.tv.ui.screens.collection.CollectionEditorTraktPickerKt
import com.sysalin.tv.ui.screens.collection.CollectionEditorUiState
import kotlinx.coroutines.CoroutineScope

/**
 * The class has no primary constructor, so each constructor must assign all twelve vals, and a new
 * field needs an assignment in both.
 */
class MetaDetailsScreenLambda138 : Function1<Any?, Any?> {
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int
    /**
     * Every slot except third is Any? so that either constructor's values fit. A slot's meaning is
     * known only together with `$r8$classId`.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Boolean
    /**
     * third is the one typed slot, because both constructors store a Boolean there.
     */
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?
    @JvmField val ninth: Any?
    @JvmField val tenth: Any?
    @JvmField val eleventh: Any?

    constructor(
        owner: LifecycleOwner?,
        state: MutableState<*>?,
        flag: Boolean,
        scope: CoroutineScope?,
        state1: MutableState<*>?,
        state2: MutableState<*>?,
        intState: MutableIntState?,
        intState1: MutableIntState?,
        listState: LazyListState?,
        intState2: MutableIntState?,
        intState3: MutableIntState?,
    ) {
        // Id 0 routes invoke to the DisposableEffectScope body.
        this.`$r8$classId` = 0
        // Slots are filled in parameter order, and branch 0 passes them back in that same order.
        this.first = owner
        this.second = state
        this.third = flag
        this.fourth = scope
        this.fifth = state1
        this.sixth = state2
        this.seventh = intState
        this.eighth = intState1
        this.ninth = listState
        this.tenth = intState2
        this.eleventh = intState3
    }

    /**
     * Returns whatever the selected body returns. p1 must be a DisposableEffectScope for id 0 and
     * a LazyListScope otherwise, or its cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$v9j23_fbjMZaOTWFcmvKupeUfHI`(
                first as LifecycleOwner?,
                second as MutableState<*>?,
                third,
                fourth as CoroutineScope?,
                fifth as MutableState<*>?,
                sixth as MutableState<*>?,
                seventh as MutableIntState?,
                eighth as MutableIntState?,
                ninth as LazyListState?,
                tenth as MutableIntState?,
                eleventh as MutableIntState?,
                p1 as DisposableEffectScope?
            )
            else -> CollectionEditorTraktPickerKt.`$r8$lambda$P9rVbGxifbPeUs_BRthFP7L_i14`(
                first as CollectionEditorUiState?,
                third,
                second as Function1<*, *>?,
                fifth as Function1<*, *>?,
                sixth as Function1<*, *>?,
                fourth as Function1<*, *>?,
                seventh as Function1<*, *>?,
                eighth as Function1<*, *>?,
                tenth as Function0<*>?,
                eleventh as Function0<*>?,
                ninth as Function1<*, *>?,
                p1 as LazyListScope?
            )
        }
    }

    /**
     * Second constructor: its callbacks go into the same untyped slots the first constructor uses
     * for states and scopes.
     */
    constructor(
        uiState: CollectionEditorUiState?,
        flag: Boolean,
        function: Function1<*, *>?,
        function1: Function1<*, *>?,
        function2: Function1<*, *>?,
        function3: Function1<*, *>?,
        function4: Function1<*, *>?,
        function5: Function1<*, *>?,
        function6: Function0<*>?,
        function7: Function0<*>?,
        function8: Function1<*, *>?,
    ) {
        // Id 1, like any id other than 0, sends invoke to the collection editor body.
        this.`$r8$classId` = 1
        this.first = uiState
        this.third = flag
        // Callbacks are spread over the slots out of order: function3 lands in fourth and
        // function8 in ninth. The else branch reads second, fifth, sixth, fourth, seventh, eighth,
        // tenth, eleventh and ninth in turn, which hands function through function8 back in
        // parameter order, so moving one assignment means moving its read as well.
        this.second = function
        this.fifth = function1
        this.sixth = function2
        this.fourth = function3
        this.seventh = function4
        this.eighth = function5
        this.tenth = function6
        this.eleventh = function7
        this.ninth = function8
    }
}
