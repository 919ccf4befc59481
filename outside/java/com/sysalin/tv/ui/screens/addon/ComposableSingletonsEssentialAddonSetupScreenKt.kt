/*
 * Holds two fixed button bodies for the essential addon setup screen. Both use a RowScope
 * receiver, so they are placed inside a row-content slot, and each is stored once as an object
 * field.
 */
package com.sysalin.tv.ui.screens.addon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import com.sysalin.tv.R

object `ComposableSingletons$EssentialAddonSetupScreenKt` {

    /**
     * The QR icon has no content description because the following text already states the action.
     * No spacer is placed between icon and text.
     */
    internal val `lambda$_829668751`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.QrCode2,
            contentDescription = null
        )
        Text(text = stringResource(R.string.essential_addon_show_qr))
    }

    /**
     * The text has its own padding of 18 dp by 6 dp, unlike the QR button body, which has none.
     */
    internal val `lambda$_1731280620`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.essential_addon_continue_for_now),
            modifier = Modifier.padding(
                horizontal = 18.dp,
                vertical = 6.dp
            )
        )
    }
}
