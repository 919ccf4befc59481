/*
 * Packs three untyped values and one Boolean into a single no-argument function, so six callbacks
 * for navigation, detail, home, player and settings screens can share one class. The constructor
 * fixes which callback runs: the four-argument constructor always sets id 0 and takes a Bundle, an
 * animated scope and a nav controller, while the five-argument constructor takes the id from the
 * caller. On invoke, the id picks a branch that casts the three slots back to the types that
 * branch needs and passes them, together with the flag, to the matching top-level function.
 */
package com.sysalin.tv.ui.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import com.sysalin.tv.data.local.PlayerSettings
import com.sysalin.tv.domain.model.RandomEpisodePicker
import com.sysalin.tv.ui.screens.detail.`$r8$lambda$qoPulNtrCpfO24tn4RuH0uWkXjs`
import com.sysalin.tv.ui.screens.detail.`$r8$lambda$3S6ASPF0NvAWBlzgcqoF07qcLTg`
import com.sysalin.tv.ui.screens.home.`$r8$lambda$fQ2VsHMPh65VrgzHxidCB_t9s6c`
import com.sysalin.tv.ui.screens.player.PostPlayRecommendation
import com.sysalin.tv.ui.screens.player.`$r8$lambda$8okSy2vf5BzdjpvI6Ploy5g5xKw`
import com.sysalin.tv.ui.screens.settings.`$r8$lambda$N7IgG8LvnXMoDjhNd7iV_zIb9TY`

class SysalinNavHostKtExternalSyntheticLambda34 : Function0<Any?> {
    /**
     * The three object slots are typed Any? because their meaning depends on the id, and f$0 holds
     * a Bundle, FocusRequester, RandomEpisodePicker, State or function depending on the branch.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    @JvmField
    val `f$2`: Any?

    @JvmField
    val `f$3`: Boolean

    // Selects which captured lambda body this instance runs.
    @JvmField
    val `$r8$classId`: Int

    constructor(bundle: Bundle, animatedContentScope: AnimatedContentScope, navHostController: NavHostController, z: Boolean) {
        `$r8$classId` = 0
        `f$0` = bundle
        `f$1` = animatedContentScope
        `f$2` = navHostController
        `f$3` = z
    }

    /**
     * The constructor checks nothing. The values must have the runtime types the classId branch
     * expects, because the casts only happen inside invoke, so a mismatch throws
     * ClassCastException at call time and not here.
     */
    constructor(z: Boolean, requester: Any?, state: Any?, state2: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$3` = z
        `f$0` = requester
        `f$1` = state
        `f$2` = state2
    }

    override fun invoke(): Any? {
        // The casts to MutableState<*>, State<*> and Function1<*, *> check only the raw interface,
        // because generic arguments are erased at runtime, so the element and parameter types are
        // never verified.
        when (this.`$r8$classId`) {
            0 -> {
                val bundle = this.`f$0` as Bundle
                val animatedContentScope = this.`f$1` as AnimatedContentScope
                val navHostController = this.`f$2` as NavHostController
                return `$r8$lambda$vgf5s1H1ZeF6yNWM1yhaLL6Z78U`(bundle, animatedContentScope, navHostController, this.`f$3`)
            }

            1 -> {
                val requester = this.`f$0` as FocusRequester
                val state = this.`f$1` as MutableState<*>
                val state2 = this.`f$2` as MutableState<*>
                return `$r8$lambda$qoPulNtrCpfO24tn4RuH0uWkXjs`(this.`f$3`, requester, state, state2)
            }

            2 -> {
                val randomEpisodePicker = this.`f$0` as RandomEpisodePicker
                val state3 = this.`f$1` as MutableState<*>
                val state4 = this.`f$2` as MutableState<*>
                return `$r8$lambda$3S6ASPF0NvAWBlzgcqoF07qcLTg`(this.`f$3`, randomEpisodePicker, state3, state4)
            }

            3 -> {
                val sortModes = this.`f$0` as State<*>
                val collections = this.`f$1` as State<*>
                val pendingFocusRequest = this.`f$2` as MutableState<*>
                return `$r8$lambda$fQ2VsHMPh65VrgzHxidCB_t9s6c`(this.`f$3`, sortModes, collections, pendingFocusRequest)
            }

            4 -> {
                val onPlayStream = this.`f$0` as Function1<*, *>
                val autoplayRecommendation = this.`f$1` as PostPlayRecommendation
                val onExit = this.`f$2` as Function1<*, *>
                return `$r8$lambda$8okSy2vf5BzdjpvI6Ploy5g5xKw`(this.`f$3`, onPlayStream, autoplayRecommendation, onExit)
            }

            else -> {
                // Any id other than 0 to 4 lands here and expects a function, a PlayerSettings and
                // a MutableState in the three slots.
                val onLoadStreamWithMode = this.`f$0` as Function1<*, *>
                val expandedSource = this.`f$1` as PlayerSettings
                val expandedMode = this.`f$2` as MutableState<*>
                return `$r8$lambda$N7IgG8LvnXMoDjhNd7iV_zIb9TY`(this.`f$3`, onLoadStreamWithMode, expandedSource, expandedMode)
            }
        }
    }
}
