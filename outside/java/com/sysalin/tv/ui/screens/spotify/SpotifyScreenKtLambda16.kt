/*
 * A two-argument composable function object called with a Composer and an int. It passes them on,
 * after ten captured values, either to a SpotifyScreenKt function for a song or to a
 * CommentsSectionKt function for a review. Each constructor fixes classId and fills shared fields,
 * and invoke casts item and itemDetail back to that constructor's types. The two targets take the
 * same fields in a different order, so each constructor's parameter list matches its own branch.
 */
package com.sysalin.tv.ui.screens.spotify

import androidx.compose.runtime.Composer
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.ui.screens.detail.CommentsSectionKt
import com.vellenix.plus.music.data.model.Song

// Shared by two composable lambdas; item and itemDetail hold different types depending on classId.
class `SpotifyScreenKt$$ExternalSyntheticLambda16` : (Any?, Any?) -> Any? {
    /**
     * 0 when built from a song and a number, 1 when built from a review and a video.
     */
    val classId: Int
    val item: Any?
    val itemDetail: Any?
    val firstFlag: Boolean
    val secondFlag: Boolean
    val thirdFlag: Boolean
    val firstNumber: Int
    val firstAction: Function0<*>?
    val secondAction: Function0<*>?
    val thirdAction: Function0<*>?
    val secondNumber: Int

    /**
     * Follows branch 1's order: firstNumber comes before the three actions.
     */
    constructor(
        review: TraktCommentReview?,
        video: Video?,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        firstNumber: Int,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        thirdAction: Function0<*>?,
        secondNumber: Int
    ) {
        classId = 1
        item = review
        itemDetail = video
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.thirdFlag = thirdFlag
        this.firstNumber = firstNumber
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
        this.secondNumber = secondNumber
    }

    /**
     * p1 uses a non-null cast, so a null second argument throws, while a null first argument is
     * allowed.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (classId) {
            0 -> SpotifyScreenKt.`$r8$lambda$__GyOvAvceRfgHJvxOKTleCDF8Y`(
                item as Song?,
                itemDetail as Int?,
                firstFlag,
                secondFlag,
                thirdFlag,
                firstAction,
                secondAction,
                thirdAction,
                firstNumber,
                secondNumber,
                p0 as Composer?,
                p1 as Int
            )

            else -> CommentsSectionKt.`$r8$lambda$nnenCrIcrZPZMVyJPi5PP_6Oo5s`(
                item as TraktCommentReview?,
                itemDetail as Video?,
                firstFlag,
                secondFlag,
                thirdFlag,
                firstNumber,
                firstAction,
                secondAction,
                thirdAction,
                secondNumber,
                p0 as Composer?,
                p1 as Int
            )
        }
    }

    /**
     * Follows branch 0's order: the three actions come before both numbers.
     */
    constructor(
        song: Song?,
        number: Int?,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        thirdAction: Function0<*>?,
        firstNumber: Int,
        secondNumber: Int
    ) {
        classId = 0
        item = song
        itemDetail = number
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.thirdFlag = thirdFlag
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
        this.firstNumber = firstNumber
        this.secondNumber = secondNumber
    }
}
