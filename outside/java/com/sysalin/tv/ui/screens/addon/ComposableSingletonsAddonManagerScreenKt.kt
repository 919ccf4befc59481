/*
 * Holds the fixed pieces of composable content used by the addon manager screen: the read-only
 * notice card, the empty-list message, the delete-confirmation labels, the close and reject button
 * bodies, the move arrows and the remove label. Each piece is a lambda stored once in a field of
 * an object, so every use passes the same instance. The receiver type of each lambda decides where
 * it can go: ColumnScope inside a card, LazyItemScope as a list item, RowScope as button content,
 * and BoxScope inside a box-shaped container. None of them captures state. Text comes from string
 * resources or literals, and colours and spacing are read from SysalinTheme when the lambda is
 * composed.
 */
package com.sysalin.tv.ui.screens.addon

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.LocalTextStyle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.sysalin.tv.R
import com.sysalin.tv.ui.theme.SysalinTheme

object `ComposableSingletons$AddonManagerScreenKt` {

    /**
     * The notice card below uses this as its content. Object properties are initialised from top
     * to bottom, so this field must stay above readOnlyNoticeCard, or the card would read it before
     * it is set.
     */
    internal val readOnlyNoticeText: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.addon_readonly_notice),
            modifier = Modifier.padding(all = SysalinTheme.spacing.lg),
            color = SysalinTheme.colors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    // Read-only notice card shown at the top of the addon list
    internal val readOnlyNoticeCard: @Composable LazyItemScope.() -> Unit = {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(SysalinTheme.spacing.md),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF1A3A5C)),
            content = readOnlyNoticeText
        )
    }

    /**
     * The label is a literal rather than a string resource, so unlike the other labels here it
     * does not follow the device language.
     */
    internal val installAioMetadataLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Instalar AIOMetadata")
    }

    /**
     * This is also a literal label, so it stays the same in every locale.
     */
    internal val installOpenSubtitlesLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Instalar OpenSubtitles PRO")
    }

    /**
     * This is the message item for an empty addon list. It uses bodyLarge and the secondary text
     * colour.
     */
    internal val emptyListMessage: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.addon_empty),
            color = SysalinTheme.colors.textSecondary,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * This is the label of the declining choice in the delete confirmation.
     */
    internal val deleteNoLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.addon_delete_no))
    }

    /**
     * This is the label of the accepting choice in the delete confirmation.
     */
    internal val deleteYesLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.addon_delete_yes))
    }

    /**
     * The close button body is a Close icon at 18 dp, then an sm spacer, then the label. The icon
     * has no content description because the text next to it already names the action.
     * TextDirection.Content sets the label's direction from its own characters instead of the
     * layout direction.
     */
    internal val qrCloseButtonContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = SysalinTheme.spacing.xl,
                vertical = SysalinTheme.spacing.md
            ),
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
                text = stringResource(id = R.string.addon_qr_close),
                color = SysalinTheme.colors.textPrimary,
                style = LocalTextStyle.current.copy(textDirection = TextDirection.Content)
            )
        }
    }

    /**
     * The layout matches the close button body above, with the reject label in place of the close
     * label. Changing the padding in only one of the two would make the buttons differ in size.
     */
    internal val confirmRejectButtonContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = SysalinTheme.spacing.xl,
                vertical = SysalinTheme.spacing.md
            ),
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
                text = stringResource(id = R.string.addon_confirm_reject),
                color = SysalinTheme.colors.textPrimary,
                style = LocalTextStyle.current.copy(textDirection = TextDirection.Content)
            )
        }
    }

    /**
     * The confirm body has text only and no icon. It uses the same xl by md padding as the two
     * bodies above, so the buttons line up. Its colour is onSecondary rather than textPrimary.
     */
    internal val confirmButtonContent: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.addon_confirm_confirm),
            modifier = Modifier.padding(
                horizontal = SysalinTheme.spacing.xl,
                vertical = SysalinTheme.spacing.md
            ),
            color = SysalinTheme.colors.onSecondary
        )
    }

    /**
     * The icon carries its own content description because no text label sits beside it.
     */
    internal val moveUpIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowUpward,
            contentDescription = stringResource(id = R.string.cd_move_up)
        )
    }

    /**
     * This mirrors the move-up arrow, with the move-down description.
     */
    internal val moveDownIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowDownward,
            contentDescription = stringResource(id = R.string.cd_move_down)
        )
    }

    /**
     * This is the label for the remove action on an addon.
     */
    internal val removeLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.addon_remove))
    }
}
