/*
 * Draws one row of a provider choice list. The provider name fills the remaining width, and a
 * selected row turns its name to the primary color and adds a check icon at the end. It extends
 * ColumnScope, so it can only be called inside a Column. The row has no click or focus handling of
 * its own, so the caller must supply it and track which provider is selected.
 */
package com.sysalin.tv.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.sysalin.tv.R
import com.sysalin.tv.ui.theme.SysalinTheme

@Composable
fun ColumnScope.ProviderSelectionItem(
    isSelected: Boolean,
    providerName: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = providerName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            color = if (isSelected) SysalinTheme.colors.primary else SysalinTheme.colors.textPrimary
        )
        // Unselected rows draw nothing here, so the name alone spans the row.
        if (isSelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = stringResource(R.string.cd_selected),
                tint = SysalinTheme.colors.primary,
                modifier = Modifier.height(18.dp)
            )
        }
    }
}
