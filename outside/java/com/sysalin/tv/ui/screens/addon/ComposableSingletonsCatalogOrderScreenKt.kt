/*
 * Holds the fixed composable content used by the catalog order screen: a loading row, an
 * empty-list message and the move-up and move-down arrow icons. Each lambda is stored once in an
 * object field. LazyItemScope receivers go in as list items, and RowScope receivers go in as
 * button content. Nothing here holds state.
 */
package com.sysalin.tv.ui.screens.addon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.sysalin.tv.R
import com.sysalin.tv.ui.components.LoadingIndicator
import com.sysalin.tv.ui.theme.SysalinTheme

object `ComposableSingletons$CatalogOrderScreenKt` {

    /**
     * The loading item fills the row width and centres LoadingIndicator with xl vertical padding,
     * so the indicator sits in the middle of the list area.
     */
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = SysalinTheme.spacing.xl),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator()
        }
    }

    /**
     * This is shown as a list item when there are no catalogs to order. It uses the same style as
     * the addon empty message.
     */
    internal val emptyListMessage: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.catalog_order_empty),
            color = SysalinTheme.colors.textSecondary,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * The icon has a content description because the button shows no text.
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
}
