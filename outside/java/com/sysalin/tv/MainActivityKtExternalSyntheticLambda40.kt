/*
 * Holds up to eight stored values and an id, and forwards one argument to one of nine static
 * helpers across several screens. Each constructor puts its arguments into the f$ slots in its own
 * order. Each branch of invoke reads those slots back in the order its helper needs. A constructor
 * and a branch therefore only work together when the slot layout one writes is the layout the
 * other reads.
 */
package com.sysalin.tv

import android.content.Context
import android.speech.SpeechRecognizer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import com.sysalin.tv.core.iptv.XtreamRepository
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.ui.components.CollectionRowSectionKt
import com.sysalin.tv.ui.components.PosterCardStyle
import com.sysalin.tv.ui.navigation.IptvNavViewModel
import com.sysalin.tv.ui.screens.iptv.IptvLivePlayerScreenKt
import com.sysalin.tv.ui.screens.mobile.MobileCatalogScreenKt
import com.sysalin.tv.ui.screens.mobile.MobileHomeKt
import com.sysalin.tv.ui.screens.player.PlayerRuntimeController
import com.sysalin.tv.ui.screens.player.PlayerScreenKt
import com.sysalin.tv.ui.screens.player.SubtitleSelectionOverlayKt
import com.sysalin.tv.ui.screens.search.SearchScreenKt
import com.sysalin.tv.ui.screens.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

// Captured values sit in f$0..f$7 in a per-constructor order; $r8$classId picks the lambda body.
class `MainActivityKt$$ExternalSyntheticLambda40` : Function1<Any?, Any?> {
    /**
     * Written once by each constructor. Values 0 to 7 choose a numbered branch, and any other
     * value, including the 8 set by the first constructor, reaches the else branch.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * The fields are typed Any? so that every constructor can share them. Their declaration order
     * has no meaning; only the slot number links a constructor to a branch.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$3`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$7`: Any?
    @JvmField val `f$5`: Any?
    @JvmField val `f$6`: Any?

    constructor(recognizer: SpeechRecognizer?, state: MutableState<*>?, context: Context?,
            s: String?, s1: String?, s2: String?, state1: MutableState<*>?, state2: MutableState<*>?) {
        // This layout fits the else branch. That branch reads f$0 as a SpeechRecognizer, f$4 and
        // f$5/f$6 as MutableState, f$1 as Context and f$3, f$2, f$7 as Strings.
        `$r8$classId` = 8
        `f$0` = recognizer
        `f$4` = state
        `f$1` = context
        `f$3` = s
        `f$2` = s1
        `f$7` = s2
        `f$5` = state1
        `f$6` = state2
    }

    /**
     * Each cast is to a nullable type, so a null slot passes through to the helper. A non-null
     * value of the wrong class makes the cast throw ClassCastException before the helper runs.
     */
    override fun invoke(o: Any?): Any? {
        when (`$r8$classId`) {
            // Branch 0 has no dedicated constructor here, so its slots must come from the general
            // constructor, which writes o to f$0, o1 to f$1 and so on in order.
            0 -> return MainActivityKt.`$r8$lambda$xWWz3OHuHB5TCWghPx9sTcL8_VA`(`f$0` as SoftwareKeyboardController?,
                    `f$1` as Function1<*, *>?, `f$2` as NavHostController?, `f$3` as String?, `f$4` as MutableState<*>?,
                    `f$5` as MutableState<*>?, `f$6` as MutableState<*>?, `f$7` as MutableState<*>?, o as String?)
            1 -> return CollectionRowSectionKt.`$r8$lambda$LRMcFxs8bz7FygKCnKKPf1BjNpc`(`f$0` as Collection?,
                    `f$1` as FocusRequester?, `f$2` as PosterCardStyle?, `f$3` as Map<*, *>?, `f$4` as MutableIntState?,
                    `f$5` as State<*>?, `f$6` as State<*>?, `f$7` as State<*>?, o as LazyListScope?)
            // Example: the array of ExoPlayer goes into f$3 last in its constructor, and this
            // branch passes f$3 as the eighth argument. The argument order is restored even though
            // the slot numbers are not in order.
            2 -> return IptvLivePlayerScreenKt.`$r8$lambda$SVMOXkBW4uSS2R41pbNkDeBu2_Y`(`f$0` as List<*>?,
                    `f$4` as MutableState<*>?, `f$5` as MutableState<*>?, `f$6` as MutableState<*>?,
                    `f$1` as SnapshotStateList<*>?, `f$2` as SnapshotStateList<*>?, `f$7` as MutableState<*>?,
                    `f$3` as Array<ExoPlayer>?, o as DisposableEffectScope?)
            3 -> return MobileCatalogScreenKt.`$r8$lambda$q1C8ieb1HJvGbKSLcM8DY2Xikdg`(`f$0` as CoroutineScope?,
                    `f$1` as SnapshotStateMap<*, *>?, `f$2` as SnapshotStateMap<*, *>?, `f$3` as Set<*>?,
                    `f$4` as Context?, `f$5` as IptvNavViewModel?, `f$6` as XtreamRepository?,
                    `f$7` as SnapshotStateMap<*, *>?, o as MetaPreview?)
            4 -> return MobileHomeKt.`$r8$lambda$Sy1eUfd5EUG1x4o1_7h5ggcpk30`(`f$0` as List<*>?, `f$2` as List<*>?,
                    `f$3` as Map<*, *>?, `f$4` as Map<*, *>?, `f$1` as Function1<*, *>?, `f$5` as Function1<*, *>?,
                    `f$6` as LazyListState?, `f$7` as State<*>?, o as LazyListScope?)
            // Here f$3 is the fifth MutableState and is passed last, after f$4 to f$7. Its
            // constructor writes state4 to f$3 for exactly this reason.
            5 -> return PlayerScreenKt.`$r8$lambda$L69_zDm2HWzLKADQtcv3lUCosS8`(`f$0` as ExoPlayer?, `f$1` as PlayerView?,
                    `f$2` as PlayerRuntimeController?, `f$4` as MutableState<*>?, `f$5` as MutableState<*>?,
                    `f$6` as MutableState<*>?, `f$7` as MutableState<*>?, `f$3` as MutableState<*>?,
                    o as DisposableEffectScope?)
            6 -> return SubtitleSelectionOverlayKt.`$r8$lambda$ylSq1O3kXx9kN4Vxj1mugw5Hp7c`(`f$0` as List<*>?,
                    `f$2` as Map<*, *>?, `f$3` as Function0<*>?, `f$4` as Function0<*>?, `f$1` as Function1<*, *>?,
                    `f$5` as Function2<*, *, *>?, `f$6` as Function2<*, *, *>?, `f$7` as Function1<*, *>?,
                    o as LazyListScope?)
            // f$1 is read as a State and f$2 as a MutableState. This matches the constructor that
            // puts its fifth and sixth states there.
            7 -> return SearchScreenKt.`$r8$lambda$0XsUOieiIz48RU9bA43JIMB07VA`(`f$0` as SearchViewModel?,
                    `f$3` as String?, `f$4` as MutableState<*>?, `f$5` as MutableState<*>?, `f$6` as MutableState<*>?,
                    `f$7` as MutableState<*>?, `f$1` as State<*>?, `f$2` as MutableState<*>?, o as String?)
            else -> return SearchScreenKt.`$r8$lambda$YAA1_wVeLdffh72yk_H8mPU4Whc`(`f$0` as SpeechRecognizer?,
                    `f$4` as MutableState<*>?, `f$1` as Context?, `f$3` as String?, `f$2` as String?, `f$7` as String?,
                    `f$5` as MutableState<*>?, `f$6` as MutableState<*>?, o as DisposableEffectScope?)
        }
    }

    /**
     * Fixes the id at 5. The first three arguments go to f$0 to f$2, the next four to f$4 to f$7,
     * and the last one wraps round to f$3.
     */
    constructor(player: ExoPlayer?, view: PlayerView?, controller: PlayerRuntimeController?,
            state: MutableState<*>?, state1: MutableState<*>?, state2: MutableState<*>?,
            state3: MutableState<*>?, state4: MutableState<*>?) {
        `$r8$classId` = 5
        `f$0` = player
        `f$1` = view
        `f$2` = controller
        `f$4` = state
        `f$5` = state1
        `f$6` = state2
        `f$7` = state3
        `f$3` = state4
    }

    /**
     * Fixes the id at 7. The String goes to f$3 and the first four states go to f$4 to f$7. The
     * last two states fill f$1 and f$2.
     */
    constructor(model: SearchViewModel?, s: String?, state: MutableState<*>?, state1: MutableState<*>?,
            state2: MutableState<*>?, state3: MutableState<*>?, state4: MutableState<*>?, state5: MutableState<*>?) {
        `$r8$classId` = 7
        `f$0` = model
        `f$3` = s
        `f$4` = state
        `f$5` = state1
        `f$6` = state2
        `f$7` = state3
        `f$1` = state4
        `f$2` = state5
    }

    /**
     * The only constructor that takes the id from the caller and stores its arguments in plain
     * slot order. The caller must pass values whose classes match the casts of the chosen branch.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?, o6: Any?, o7: Any?, i: Int) {
        `$r8$classId` = i
        `f$0` = o
        `f$1` = o1
        `f$2` = o2
        `f$3` = o3
        `f$4` = o4
        `f$5` = o5
        `f$6` = o6
        `f$7` = o7
    }

    /**
     * Fixes the id at 2. The three MutableStates take f$4 to f$6, the two snapshot lists take f$1
     * and f$2, and the last state goes to f$7.
     */
    constructor(list: List<*>?, state: MutableState<*>?, state1: MutableState<*>?, state2: MutableState<*>?,
            list1: SnapshotStateList<*>?, list2: SnapshotStateList<*>?, state3: MutableState<*>?,
            players: Array<ExoPlayer>?) {
        `$r8$classId` = 2
        `f$0` = list
        `f$4` = state
        `f$5` = state1
        `f$6` = state2
        `f$1` = list1
        `f$2` = list2
        `f$7` = state3
        `f$3` = players
    }

    /**
     * Takes the id from the caller. Its layout, with the list in f$0, the functions in f$1 and f$5
     * and the other values in f$2 to f$4, f$6 and f$7, fits branches 4 and 6.
     */
    constructor(list: List<*>?, o: Any?, o1: Any?, o2: Any?, function: Function1<*, *>?, function1: Function<*>?,
            o3: Any?, o4: Any?, i: Int) {
        `$r8$classId` = i
        `f$0` = list
        `f$2` = o
        `f$3` = o1
        `f$4` = o2
        `f$1` = function
        `f$5` = function1
        `f$6` = o3
        `f$7` = o4
    }
}
