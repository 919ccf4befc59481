/*
 * Turns a captured LazyListState into a no-argument function that runs one of three bodies: two in
 * MetaDetailsScreenKt and one in `EpisodesSectionKt$EpisodesRow$13$1`.
 */
package com.sysalin.tv.ui.screens.detail

import androidx.compose.foundation.lazy.LazyListState

class MetaDetailsScreenLambda139(
    @JvmField val listState: LazyListState?,
    // Picks which lambda body invoke() runs.
    @JvmField val `$r8$classId`: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any id other than 0 or 1 runs the last MetaDetailsScreenKt body.
        return when (`$r8$classId`) {
            0 -> MetaDetailsScreenKt.`$r8$lambda$ChbOTYIMT09NAvPT0Ab8aFATYxM`(listState)
            1 -> `EpisodesSectionKt$EpisodesRow$13$1`.`$r8$lambda$xLGCat_0Y9jiAdV4Gm8TYoUkLh0`(listState)
            else -> MetaDetailsScreenKt.`$r8$lambda$zWWPzeYUxJZ84dZvuDVxValjzDo`(listState)
        }
    }
}
