/*
 * Carries an Android Context and a detail page into a three-argument function. invoke casts its
 * arguments to a list, an Int and a Boolean and forwards them after the two captured values.
 */
package com.sysalin.tv.ui.screens.spotify

// Routes a three-argument detail page callback to the lambda body picked by classId.
class SpotifyScreenLambda125(
    val context: android.content.Context,
    val page: com.vellenix.plus.music.data.model.DetailPage,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
    ): Any? {
        return when (this.classId) {
            // Only the outer List type is checked, not its elements. A null second or third
            // argument fails the non-null Int or Boolean cast.
            0 -> spotifyAction39(this.context, this.page, p0 as List<Any?>, p1 as Int, (p2 as Boolean))
            else -> spotifyAction40(this.context, this.page, p0 as List<Any?>, p1 as Int, (p2 as Boolean))
        }
    }
}
