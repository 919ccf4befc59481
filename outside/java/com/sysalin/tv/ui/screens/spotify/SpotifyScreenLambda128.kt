/*
 * Forwards a shelf item, together with a captured Context, detail page and String list, to one of
 * two actions. The choice is fixed by which public constructor built the instance, not by an index
 * passed in.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.snapshots.SnapshotStateList

// Routes a shelf item callback to the lambda body picked by classId; the constructor's argument order selects it.
class SpotifyScreenLambda128 private constructor(
    val classId: Int,
    val page: com.vellenix.plus.music.data.model.DetailPage,
    val context: android.content.Context,
    val list: SnapshotStateList<String>,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Taking the Context first yields classId 1, so every invoke runs the second action. For
     * example, building with (context, page, playlists) always reaches the else branch.
     */
    constructor(context: android.content.Context, page: com.vellenix.plus.music.data.model.DetailPage, playlists: SnapshotStateList<String>) : this(1, page, context, playlists) 

    /**
     * Taking the page first yields classId 0 and the first action. Both constructors store the
     * same three values; only the index differs.
     */
    constructor(page: com.vellenix.plus.music.data.model.DetailPage, context: android.content.Context, playlists: SnapshotStateList<String>) : this(0, page, context, playlists) 

    /**
     * The argument is cast to a shelf item, so any other type throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        return when (this.classId) {
            0 -> spotifyAction41(this.context, this.page, this.list, p0 as com.vellenix.plus.music.data.model.ShelfItem)
            else -> spotifyAction42(this.context, this.page, this.list, p0 as com.vellenix.plus.music.data.model.ShelfItem)
        }
    }
}
