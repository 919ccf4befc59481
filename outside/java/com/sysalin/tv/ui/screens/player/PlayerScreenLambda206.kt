/*
 * Captures the arguments of one of four composables so the composer can rerun that composable with
 * the same inputs. Each constructor fixes classId and stores its arguments in the generic slots
 * first to seventh. It also stores the caller's changed and defaults bitmasks. When invoke later
 * receives a composer and a new change value, it casts the slots back and calls the matching
 * restart function. The slot names do not follow argument order: each constructor writes its own
 * slot layout, and the matching branch reads the slots in that same layout.
 */
package com.sysalin.tv.ui.screens.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.ui.components.PosterCardStyle
import com.sysalin.tv.ui.components.collectionFolderCardRestart
import com.sysalin.tv.ui.screens.spotify.songListRestart
import com.vellenix.plus.music.data.model.Song

/** Shared recomposition lambda; [classId] selects which composable is restarted. */
class PlayerScreenLambda206 : (Any?, Any?) -> Any? {
    /**
     * Set only by the constructors, to 0 for the player screen, 1 for a collection folder card, 2
     * for the phone touch layer and 3 for a song list.
     */
    val classId: Int
    /**
     * Every slot holds a different type per classId. For example, first is a PlayerViewModel,
     * CollectionFolder, Modifier or Song depending on the branch, so a slot must never be read
     * outside its branch.
     */
    val first: Any?
    val third: Any?
    val second: Any?
    val fourth: Any?
    val fifth: Any?
    val seventh: Any?
    val sixth: Any?
    val changed: Int
    /**
     * Together with changed, these are passed through untouched to the restarted composable; the
     * fresh value from invoke goes in the final argument.
     */
    val defaults: Int

    /**
     * The touch-layer constructor stores action in third and secondAction in second. Branch 2
     * reads third before second, so the call still receives action before secondAction.
     */
    constructor(
        modifier: Modifier,
        action: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        text: String,
        secondText: String,
        callback: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) {
        classId = 2
        first = modifier
        third = action
        second = secondAction
        fourth = thirdAction
        fifth = text
        seventh = secondText
        sixth = callback
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * composerArg and changedArg come from the composer at restart time and are cast to Composer
     * and Int in every branch.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (classId) {
            0 -> playerScreenContentRestart(
                first as PlayerViewModel,
                second as Function5<*, *, *, *, *, *>,
                third as Function0<*>,
                fourth as Function4<*, *, *, *, *>,
                fifth as Function2<*, *, *>,
                sixth as Function1<*, *>,
                seventh as Function1<*, *>,
                changed,
                defaults,
                composerArg as Composer,
                changedArg as Int
            )
            // Reads second, fourth and third in that order to match the constructor's order:
            // folder, collection, style, then action.
            1 -> collectionFolderCardRestart(
                first as CollectionFolder,
                second as Collection,
                fourth as PosterCardStyle,
                third as Function0<*>,
                fifth as Function0<*>,
                sixth as Modifier,
                seventh as FocusRequester,
                changed,
                defaults,
                composerArg as Composer,
                changedArg as Int
            )
            // Passes modifier, action, secondAction, thirdAction, both texts and the callback in
            // the same order as the classId 2 constructor's parameters.
            2 -> phonePlayerTouchLayerRestart(
                first as Modifier,
                third as Function0<*>,
                second as Function0<*>,
                fourth as Function0<*>,
                fifth as String,
                seventh as String,
                sixth as Function1<*, *>,
                changed,
                defaults,
                composerArg as Composer,
                changedArg as Int
            )
            else -> songListRestart(
                first as Song,
                second as Song,
                third as List<*>,
                sixth as Function1<*, *>,
                seventh as Function1<*, *>,
                fourth as Int?,
                fifth as Function1<*, *>,
                changed,
                defaults,
                composerArg as Composer,
                changedArg as Int
            )
        }
    }

    /**
     * Stores style in fourth and the two actions in third and fifth. Modifier and focus requester
     * go in sixth and seventh, the layout that branch 1 expects.
     */
    constructor(
        folder: CollectionFolder,
        collection: Collection,
        style: PosterCardStyle,
        action: Function0<*>,
        secondAction: Function0<*>,
        modifier: Modifier,
        focusRequester: FocusRequester,
        changed: Int,
        defaults: Int
    ) {
        classId = 1
        first = folder
        second = collection
        fourth = style
        third = action
        fifth = secondAction
        sixth = modifier
        seventh = focusRequester
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Only this constructor fills the slots in plain order first to seventh, so branch 0 reads
     * them straight through.
     */
    constructor(
        viewModel: PlayerViewModel,
        content: Function5<*, *, *, *, *, *>,
        action: Function0<*>,
        secondContent: Function4<*, *, *, *, *>,
        thirdContent: Function2<*, *, *>,
        callback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) {
        classId = 0
        first = viewModel
        second = content
        third = action
        fourth = secondContent
        fifth = thirdContent
        sixth = callback
        seventh = secondCallback
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The index may be null and is stored in fourth, which branch 3 casts with as Int?. The two
     * callbacks sit in sixth and seventh ahead of it in the call.
     */
    constructor(
        song: Song,
        secondSong: Song,
        songs: List<*>,
        callback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        index: Int?,
        thirdCallback: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) {
        classId = 3
        first = song
        second = secondSong
        third = songs
        sixth = callback
        seventh = secondCallback
        fourth = index
        fifth = thirdCallback
        this.changed = changed
        this.defaults = defaults
    }
}
