/*
 * Holds two composable text lambdas as single shared instances, each resolving its label from
 * string resources at composition time so it follows the current locale.
 */
package com.sysalin.tv.updater.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.sysalin.tv.R

internal object `ComposableSingletons$UpdateDialogsKt` {
    /**
     * The RowScope receiver fits these lambdas to row-content slots.
     */
    internal val openSettingsLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.update_open_settings))
    }

    internal val closeLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.update_close))
    }

}
