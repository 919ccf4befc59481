/*
 * Packs the captured values of five different zero-argument callbacks into one Function0 object
 * that a call site builds now and invokes later. Each secondary constructor fixes classId (0 to 4)
 * and spreads its eight arguments over the slots first to eighth in its own order. invoke casts
 * the slots back and forwards them to MainActivity.applyStateChange or to one of four screen
 * handlers. Each branch passes the arguments in exactly the order its constructor received them,
 * so a constructor's slot order and its invoke branch must be changed together. A mismatch only
 * shows up as a ClassCastException when the callback runs.
 */
package com.sysalin.tv

import android.content.Context

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.sysalin.tv.core.iptv.PaymentPlan
import com.sysalin.tv.core.iptv.PaymentRepository
import com.sysalin.tv.core.iptv.PixPayment
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.ui.screens.detail.MetaDetailsViewModel
import com.sysalin.tv.ui.screens.detail.onTraktReviewAction
import com.sysalin.tv.ui.screens.home.ContinueWatchingItem
import com.sysalin.tv.ui.screens.home.HomeUiState
import com.sysalin.tv.ui.screens.home.onContinueWatchingAction
import com.sysalin.tv.ui.screens.iptv.onPixPaymentAction
import com.sysalin.tv.ui.screens.iptv.onRetroTouchAction

import kotlinx.coroutines.CoroutineScope

// Function0 holding eight captured values; classId selects which lambda body they are passed to.
class MainActivityLambda22 private constructor(
    val classId: Int,
    val first: Any?,
    val second: MutableState<*>,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?
) : Function0<Any?> {

    /**
     * classId 0 stores its arguments in parameter order, so branch 0 reads first to eighth
     * straight through.
     */
    constructor(state: MutableIntState, state1: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>, state5: MutableState<*>, state6: MutableState<*>, state7: MutableState<*>) : this(0, state, state1, state2, state3, state4, state5, state6, state7)
    /**
     * classId 1 puts the review, view model and callback in the third to fifth slots and the first
     * MutableIntState in first; branch 1 restores the order onTraktReviewAction expects.
     */
    constructor(review: TraktCommentReview, model: MetaDetailsViewModel, function: Function0<*>, state: MutableIntState, state1: MutableState<*>, state2: MutableIntState, state3: MutableIntState, state4: MutableState<*>) : this(1, state, state4, review, model, function, state1, state2, state3)
    /**
     * classId 2 stores the home state in fifth and the last MutableState in fourth; branch 2
     * reorders them back to the constructor's parameter order.
     */
    constructor(homeState: HomeUiState, state1: MutableIntState, state2: MutableState<*>, state3: MutableState<*>, state4: MutableIntState, function: Function4<*, *, *, *, *>, item: ContinueWatchingItem, state5: MutableState<*>) : this(2, state1, state2, state3, state5, homeState, state4, function, item)
    /**
     * classId 3 keeps the payment in first and moves the scope, repository and plan to the sixth
     * to eighth slots.
     */
    constructor(payment: PixPayment, scope: CoroutineScope, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>, repository: PaymentRepository, plan: PaymentPlan, state3: MutableState<*>) : this(3, payment, state, state1, state2, state3, scope, repository, plan)
    /**
     * classId 4 puts the MutableIntState in first and the context and callback in fifth and sixth,
     * which branch 4 reverses.
     */
    constructor(context: Context, function: Function0<*>, state: MutableState<*>, state1: MutableFloatState, state2: MutableFloatState, state3: MutableState<*>, state4: MutableState<*>, state5: MutableIntState) : this(4, state5, state, state3, state4, context, function, state1, state2)

    /**
     * The primary constructor is private, so only ids 0 to 4 can exist; the else branch therefore
     * only ever runs for classId 4.
     */
    override fun invoke(): Any? {
        return when (classId) {
            // The second slot is typed MutableState in every constructor, so it is passed without
            // a cast.
            0 -> MainActivity.applyStateChange(first as MutableIntState, second, third as MutableState<*>, fourth as MutableState<*>, fifth as MutableState<*>, sixth as MutableState<*>, seventh as MutableState<*>, eighth as MutableState<*>)
            1 -> onTraktReviewAction(third as TraktCommentReview, fourth as MetaDetailsViewModel, fifth as Function0<*>, first as MutableIntState, sixth as State<*>, seventh as MutableIntState, eighth as MutableIntState, second)
            2 -> onContinueWatchingAction(fifth as HomeUiState, first as MutableIntState, second, third as MutableState<*>, sixth as MutableIntState, seventh as Function4<*, *, *, *, *>, eighth as ContinueWatchingItem, fourth as MutableState<*>)
            3 -> onPixPaymentAction(first as PixPayment, sixth as CoroutineScope, second, third as MutableState<*>, fourth as MutableState<*>, seventh as PaymentRepository, eighth as PaymentPlan, fifth as MutableState<*>)
            else -> onRetroTouchAction(fifth as Context, sixth as Function0<*>, second, seventh as MutableFloatState, eighth as MutableFloatState, third as MutableState<*>, fourth as MutableState<*>, first as MutableIntState)
        }
    }
}
