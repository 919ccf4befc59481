/*
 * Holds fixed composable lambdas for the plugin screen: a notice card for read-only mode, an empty
 * message when there are no repositories, the inner content of several dialog buttons, and icons
 * for refresh and remove actions. Each value's receiver type matches the slot it fills:
 * ColumnScope for card content, LazyItemScope for list items, BoxScope for button bodies and
 * RowScope for icon slots. A value therefore only fits where that scope is supplied. Text is read
 * from string resources at composition time, and colors and spacing come from SysalinTheme, so
 * both follow the current locale and theme.
 */
package com.sysalin.tv.ui.screens.plugin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.sysalin.tv.R
import com.sysalin.tv.ui.theme.SysalinTheme

/**
 * Each lambda is created once and held in a val, so every caller that passes one gets the same
 * instance on every recomposition rather than a fresh lambda.
 */
internal object `ComposableSingletons$PluginScreenKt` {
    /**
     * Column-scoped so it can be passed directly as the content of the Card below; the large
     * spacing step keeps the text clear of the card edges.
     */
    internal val readOnlyNoticeText: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.plugin_readonly_notice),
            modifier = Modifier.padding(SysalinTheme.spacing.lg),
            color = SysalinTheme.colors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Fills the full width of its list item and takes its body from readOnlyNoticeText. The
     * container color is fixed here rather than taken from SysalinTheme, unlike the text color
     * inside it.
     */
    internal val readOnlyNoticeCard: @Composable LazyItemScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(1f),
            shape = SysalinTheme.shapes.md,
            colors = CardDefaults.cardColors(containerColor = Color(0xFF1A3A5C)),
            content = readOnlyNoticeText
        )
    }

    /**
     * Only vertical padding is added, which separates the message from neighbouring list items and
     * leaves horizontal layout to EmptyState.
     */
    internal val noReposMessage: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            stringResource(R.string.plugin_no_repos),
            modifier = Modifier.padding(vertical = SysalinTheme.spacing.xl)
        )
    }

    /**
     * Lays out icon, small gap, then label, all centered vertically; the padding sets the button's
     * inner size around this row.
     */
    internal val qrCloseButtonContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = SysalinTheme.spacing.xl,
                vertical = SysalinTheme.spacing.md
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No content description, because the text label beside the icon already names the
            // action.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = SysalinTheme.colors.textPrimary
            )
            // Fixed small gap between icon and label; the same gap is used in every icon-and-label
            // button content in this object.
            Spacer(modifier = Modifier.width(SysalinTheme.spacing.sm))
            Text(
                stringResource(R.string.plugin_qr_close),
                color = SysalinTheme.colors.textPrimary
            )
        }
    }

    /**
     * Same layout and close icon as qrCloseButtonContent, with the reject label and primary text
     * color.
     */
    internal val confirmRejectButtonContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = SysalinTheme.spacing.xl,
                vertical = SysalinTheme.spacing.md
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = SysalinTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.width(SysalinTheme.spacing.sm))
            Text(
                stringResource(R.string.plugin_confirm_reject),
                color = SysalinTheme.colors.textPrimary
            )
        }
    }

    /**
     * Text only, with no icon. It is colored onSecondary, like the risky-enable confirm content,
     * while the reject and cancel contents use textPrimary.
     */
    internal val confirmButtonContent: @Composable BoxScope.() -> Unit = {
        Text(
            stringResource(R.string.plugin_confirm_confirm),
            modifier = Modifier.padding(
                horizontal = SysalinTheme.spacing.xl,
                vertical = SysalinTheme.spacing.md
            ),
            color = SysalinTheme.colors.onSecondary
        )
    }

    /**
     * Mirrors the reject content: close icon plus cancel label, both in primary text color.
     */
    internal val riskyEnableCancelButtonContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = SysalinTheme.spacing.xl,
                vertical = SysalinTheme.spacing.md
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = SysalinTheme.colors.textPrimary
            )
            Spacer(modifier = Modifier.width(SysalinTheme.spacing.sm))
            Text(
                stringResource(R.string.plugin_risky_enable_cancel),
                color = SysalinTheme.colors.textPrimary
            )
        }
    }

    /**
     * Only button content here that uses the check icon. Icon tint and label both use onSecondary,
     * so they match each other.
     */
    internal val riskyEnableConfirmButtonContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = SysalinTheme.spacing.xl,
                vertical = SysalinTheme.spacing.md
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = SysalinTheme.colors.onSecondary
            )
            Spacer(modifier = Modifier.width(SysalinTheme.spacing.sm))
            Text(
                stringResource(R.string.plugin_risky_enable_confirm),
                color = SysalinTheme.colors.onSecondary
            )
        }
    }

    /**
     * Unlike the button contents, these icons carry content descriptions, because no text label
     * sits beside them.
     */
    internal val refreshIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = stringResource(R.string.cd_refresh)
        )
    }

    /**
     * Delete icon for the remove action, described for accessibility by the cd_remove string.
     */
    internal val removeIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(R.string.cd_remove)
        )
    }
}
