/*
 * Packages an icon, a label, an action and an Int as a two-argument composable lambda. invoke
 * casts the arguments to a Composer and the changed-flags Int. It then renders through one of four
 * icon-action functions, from the detail, component, Spotify and YouTube screens, chosen by
 * classId.
 */
package com.sysalin.tv.ui.screens.mobile

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import com.sysalin.tv.ui.screens.spotify.spotifyIconActionContent
import com.vellenix.plus.youtubeIconActionContent

// Shared composable content for an icon with a label and an action; classId selects the body.
class MobileDetailKtExternalSyntheticLambda10(
    val vector: ImageVector,
    val text: String,
    val action: Function0<*>,
    val value: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * This secondary constructor takes the text before the vector and fixes classId to 2, so
     * instances built this way always render spotifyIconActionContent.
     */
    constructor(text: String, vector: ImageVector, action: Function0<*>, value: Int) :
        this(vector, text, action, value, 2)

    /**
     * A classId of 3 or above falls to youtubeIconActionContent, and every branch passes the four
     * captured fields in the same order: vector, text, action, value.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                return detailIconActionContent(vector, text, action, value, composer, changed)
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                return componentIconActionContent(vector, text, action, value, composer, changed)
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                return spotifyIconActionContent(vector, text, action, value, composer, changed)
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                return youtubeIconActionContent(vector, text, action, value, composer, changed)
            }
        }
    }
}
