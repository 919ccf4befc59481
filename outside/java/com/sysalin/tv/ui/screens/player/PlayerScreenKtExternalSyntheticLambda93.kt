/*
 * Holds the captured values for one of two composable content bodies and runs that body when
 * called with a receiver scope, a Composer and a changed value. The first public constructor
 * builds the player controls overlay variant with classId 0. The second builds the debrid provider
 * settings variant with classId 1 and stores its arguments into the same numbered slots. invoke
 * casts each slot back to the type its variant expects and forwards the three call arguments.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter

import com.sysalin.tv.core.debrid.DebridProvider
import com.sysalin.tv.ui.screens.settings.debridProviderSettingsContent

// The captured slots are shared by both lambda bodies; their types depend on classId.
class PlayerScreenKtExternalSyntheticLambda93 private constructor(
    @JvmField val classId: Int,
    @JvmField val captured0: Function0<*>,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Function0<*>,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val captured5: Any?,
    @JvmField val captured6: Any?,
    @JvmField val captured7: Any?,
    @JvmField val captured8: Any?,
    @JvmField val captured9: Any?,
    @JvmField val captured10: Boolean,
    @JvmField val captured11: Any?,
    @JvmField val captured12: MutableState<*>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Player controls variant: each argument goes to the slot of the same number, in order, and
     * classId is set to 0.
     */
    constructor(
        captured0: Function0<*>,
        captured1: FocusRequester,
        captured2: Function0<*>,
        captured3: Function0<*>,
        captured4: Painter,
        captured5: Function0<*>,
        captured6: Function0<*>,
        captured7: Function0<*>,
        captured8: FocusRequester,
        captured9: PlayerUiState,
        captured10: Boolean,
        captured11: Function0<*>,
        captured12: MutableState<*>
    ) : this(
        0, captured0, captured1, captured2, captured3, captured4, captured5, captured6,
        captured7, captured8, captured9, captured10, captured11, captured12
    )

    /**
     * Debrid settings variant: arguments arrive in a different order from the slots and are routed
     * by name. For example, the leading Boolean lands in captured10 and the trailing MutableState
     * in captured9. classId is set to 1.
     */
    constructor(
        captured10: Boolean,
        captured3: DebridProvider,
        captured12: MutableState<*>,
        captured5: String,
        captured6: MutableState<*>,
        captured7: MutableState<*>,
        captured11: String,
        captured1: String,
        captured8: String,
        captured4: MutableState<*>,
        captured0: Function0<*>,
        captured2: Function0<*>,
        captured9: MutableState<*>
    ) : this(
        1, captured0, captured1, captured2, captured3, captured4, captured5, captured6,
        captured7, captured8, captured9, captured10, captured11, captured12
    )

    /**
     * The receiver must be an AnimatedVisibilityScope for classId 0 and a ColumnScope otherwise.
     * composer must be a Composer and changed an Int, or the casts throw ClassCastException.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        return when (classId) {
            // The slot casts here must match the types the first constructor stored, because the
            // private constructor only keeps them as Any?.
            0 -> playerControlsOverlayContent(
                captured0,
                captured1 as FocusRequester,
                captured2,
                captured3 as Function0<*>,
                captured4 as Painter,
                captured5 as Function0<*>,
                captured6 as Function0<*>,
                captured7 as Function0<*>,
                captured8 as FocusRequester,
                captured9 as PlayerUiState,
                captured10,
                captured11 as Function0<*>,
                captured12,
                receiver as AnimatedVisibilityScope,
                composer as Composer,
                changed as Int
            )
            else -> debridProviderSettingsContent(
                captured10,
                captured3 as DebridProvider,
                captured12,
                captured5 as String,
                captured6 as MutableState<*>,
                captured7 as MutableState<*>,
                captured11 as String,
                captured1 as String,
                captured8 as String,
                captured4 as MutableState<*>,
                captured0,
                captured2,
                captured9 as MutableState<*>,
                receiver as ColumnScope,
                composer as Composer,
                changed as Int
            )
        }
    }
}
