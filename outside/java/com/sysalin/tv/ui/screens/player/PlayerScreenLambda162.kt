/*
 * Bundles one boolean and two captured values into a single no-argument callback, and the integer
 * classId picks which of five handlers receives them. The handlers cover back presses, stream
 * options, poster-screen and auto-skip toggles, and a list action. Each branch casts first and
 * second to the types its handler needs, so the values stored must match the chosen classId.
 */
package com.sysalin.tv.ui.screens.player

import androidx.activity.OnBackPressedDispatcher
import com.sysalin.tv.core.poster.CustomPosterScreen
import com.sysalin.tv.data.local.AutoSkipSegmentType
import com.sysalin.tv.ui.screens.settings.toggleAutoSkipSegment
import com.sysalin.tv.ui.screens.settings.toggleCustomPosterScreen
import com.sysalin.tv.ui.screens.spotify.handleSpotifyListAction

/** Shared no-argument lambda; [classId] selects which body runs. */
class PlayerScreenLambda162(
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val classId: Int
) : () -> Any? {
    /**
     * Takes the function and enum value ahead of the flag and moves them into the primary slots,
     * so first is the function and second is the enum for branches 2 and 3.
     */
    constructor(function: Function1<*, *>, value: Enum<*>, flag: Boolean, classId: Int) :
        this(flag, function, value, classId)

    override fun invoke(): Any? {
        // Any classId other than 0 to 3 falls through to the list handler, which requires first to
        // be a three-argument function and second a List.
        return when (classId) {
            0 -> handleBackPress(flag, first as OnBackPressedDispatcher, second as PlayerViewModel)
            1 -> selectStreamOption(flag, first as Function1<*, *>, second as String)
            2 -> toggleCustomPosterScreen(first as Function1<*, *>, second as CustomPosterScreen, flag)
            3 -> toggleAutoSkipSegment(first as Function1<*, *>, second as AutoSkipSegmentType, flag)
            else -> handleSpotifyListAction(flag, first as Function3<*, *, *, *>, second as List<*>)
        }
    }
}
