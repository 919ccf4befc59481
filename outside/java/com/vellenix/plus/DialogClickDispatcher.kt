package com.vellenix.plus

import android.app.AlertDialog
import android.view.View

import io.sentry.android.core.SentryUserFeedbackForm

// Click listener shared by several dialogs; lambdaId selects the action to run.
public class DialogClickDispatcher(
    public val dialog: AlertDialog,
    public val lambdaId: Int
) : View.OnClickListener {
    public override fun onClick(view: View) {
        // Any id but 0 cancels the dialog, which must then be a SentryUserFeedbackForm or the cast
        // throws.
        when (lambdaId) {
            0 -> YoutubeActivity.`showSnackbar$lambda$78`(dialog, view)
            else -> (dialog as SentryUserFeedbackForm).cancel()
        }
    }
}
