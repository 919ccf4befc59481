/*
 * Draws the inside of one row in the multi-choice settings dialog from a SettingsPickerOption and
 * a selection flag supplied by the caller. The title and optional description stack in a column
 * that takes the spare width, and a check icon follows on the right only when the row is selected.
 * It only renders and keeps no state.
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
 * Card content of one entry in the multi-choice settings dialog: title, optional
 * description and a check mark when the entry is selected.
 */
@Composable
internal fun ColumnScope.SettingsMultiChoiceDialogItemContent(
    isSelected: Boolean,
    option: SettingsPickerOption<*>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SysalinTheme.spacing.lg),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all width not taken by the check icon and its spacer, so
        // a long title wraps instead of pushing the icon out of the row.
        Column(modifier = Modifier.weight(1.0f)) {
            val text = option.title
            // Selection shows twice, in this primary title color and in the check icon, and both
            // follow the same isSelected flag.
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
            // Null, empty and whitespace-only descriptions all skip both the spacer and the text,
            // so no blank gap appears under the title.
            if (!description.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(SysalinTheme.spacing.xs))
                Text(
                    text = description,
                    color = SysalinTheme.colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // The spacer sits inside this branch, so an unselected row ends with its text column and
        // no trailing gap.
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
