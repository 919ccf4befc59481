/*
 * Draws the inside of one row in the single-choice settings dialog from a SettingsPickerOption and
 * a selection flag. From left to right it shows a title and optional description column that takes
 * the spare width, an optional trailing text, then a check icon only when the row is selected. It
 * only renders and keeps no state.
 */
package com.sysalin.tv.ui.screens.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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

/**
 * Card content of one entry in the single-choice settings dialog: title, optional
 * description, optional trailing text and a check mark when the entry is selected.
 */
@Composable
internal fun ColumnScope.SettingsSingleChoiceDialogItemContent(
    option: SettingsPickerOption<*>,
    isSelected: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SysalinTheme.spacing.lg),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the trailing text and check icon keep their natural width while the title
        // column takes the rest and wraps if needed.
        Column(modifier = Modifier.weight(1.0f)) {
            val text = option.title
            val color = if (isSelected) {
                SysalinTheme.colors.primary
            } else {
                SysalinTheme.colors.textPrimary
            }
            Text(
                text = text,
                color = color,
                fontFamily = option.titleFontFamily,
                style = MaterialTheme.typography.bodyLarge,
            )
            val description = option.description
            // Null, empty or whitespace-only descriptions add nothing, so the title stays alone
            // and vertically centered in the row.
            if (!description.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(SysalinTheme.spacing.xs))
                Text(
                    text = description,
                    color = SysalinTheme.colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        val trailing = option.trailing
        // Same blank rule as the description, and each optional trailing element brings its own md
        // spacer: a selected option with trailing "4K" reads title, gap, "4K", gap, check, while
        // an unselected one ends at "4K".
        if (!trailing.isNullOrBlank()) {
            Spacer(modifier = Modifier.width(SysalinTheme.spacing.md))
            Text(
                text = trailing,
                color = SysalinTheme.colors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The check mark appears only for the selected option and is tinted primary like the
        // selected title.
        if (isSelected) {
            Spacer(modifier = Modifier.width(SysalinTheme.spacing.md))
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = stringResource(R.string.cd_selected),
                modifier = Modifier.size(20.dp),
                tint = SysalinTheme.colors.primary,
            )
        }
    }
}
