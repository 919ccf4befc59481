/*
 * Renders the ambient-mode settings card and its two pickers. It reads state from the view model's
 * uiState flow and sends every change back through the view model's setters. The card shows an
 * on/off toggle and, only while the mode is enabled, rows for the idle timeout and the catalog
 * choice. Tapping a row sets a local flag that opens the matching dialog. Each dialog passes its
 * choice to the view model and then closes, and the card's values are read from the next state the
 * flow emits.
 */
package com.sysalin.tv.ui.screens.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sysalin.tv.R
import com.sysalin.tv.domain.model.AmbientModeSettings

@Composable
fun AmbientModeSettingsCard(
    viewModel: AmbientModeSettingsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val settings = uiState.settings
    var showTimeoutDialog by remember { mutableStateOf(false) }
    var showCatalogDialog by remember { mutableStateOf(false) }
    // Saved keys whose catalog is not in uiState.catalogs are dropped, so the count label and the
    // dialog's preselection ignore them. For example, saved keys [a, b] with only a listed give
    // [a].
    val appliedCatalogKeys = settings.catalogKeys.filter { key ->
        uiState.catalogs.any { catalog -> catalog.key == key }
    }

    SettingsGroupCard(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.ambient_mode_title),
        subtitle = stringResource(R.string.ambient_mode_subtitle)
    ) {
        SettingsToggleRow(
            title = stringResource(R.string.ambient_mode_title),
            subtitle = stringResource(R.string.ambient_mode_enabled_subtitle),
            isChecked = settings.enabled,
            onToggle = { viewModel.setEnabled(!settings.enabled) }
        )

        if (settings.enabled) {
            SettingsActionRow(
                title = stringResource(R.string.ambient_mode_timeout),
                subtitle = stringResource(R.string.ambient_mode_timeout_subtitle),
                value = timeoutLabel(settings.timeoutMinutes),
                onClick = { showTimeoutDialog = true }
            )

            SettingsActionRow(
                title = stringResource(R.string.ambient_mode_catalogs),
                subtitle = stringResource(R.string.ambient_mode_catalogs_subtitle),
                value = if (appliedCatalogKeys.isEmpty()) {
                    stringResource(R.string.ambient_mode_catalogs_default)
                } else {
                    // The count is formatted with a fixed maximum of 3, the same limit passed as
                    // maxSelection to the catalog dialog. For example, two kept keys are formatted
                    // with the arguments 2 and 3.
                    stringResource(
                        R.string.ambient_mode_catalogs_count,
                        appliedCatalogKeys.size,
                        3
                    )
                },
                onClick = { showCatalogDialog = true },
                enabled = uiState.catalogs.isNotEmpty()
            )
        }
    }

    if (showTimeoutDialog) {
        SettingsSingleChoiceDialog(
            title = stringResource(R.string.ambient_mode_timeout),
            options = AmbientModeSettings.TIMEOUT_OPTIONS_MINUTES.map { minutes ->
                SettingsPickerOption(minutes, timeoutLabel(minutes))
            },
            selectedValue = settings.timeoutMinutes,
            onSelectValue = { minutes ->
                viewModel.setTimeoutMinutes(minutes)
                showTimeoutDialog = false
            },
            onDismiss = { showTimeoutDialog = false },
            subtitle = stringResource(R.string.ambient_mode_timeout_subtitle),
            dialogWidth = 360.dp
        )
    }

    if (showCatalogDialog) {
        SettingsMultiChoiceDialog(
            title = stringResource(R.string.ambient_mode_catalogs),
            options = uiState.catalogs.map { catalog ->
                SettingsPickerOption(catalog.key, catalog.title, catalog.source)
            },
            selectedValues = appliedCatalogKeys,
            onConfirm = { selectedKeys ->
                viewModel.setCatalogKeys(selectedKeys)
                showCatalogDialog = false
            },
            onDismiss = { showCatalogDialog = false },
            subtitle = stringResource(R.string.ambient_mode_catalogs_dialog_subtitle),
            contentMaxHeight = 620.dp,
            dialogWidth = 460.dp,
            maxSelection = 3
        )
    }
}

/**
 * minutes picks the plural form and is also the format argument, so a value of 1 and a value of 5
 * can use different wording.
 */
@Composable
private fun timeoutLabel(minutes: Int): String {
    return LocalResources.current.getQuantityString(
        R.plurals.ambient_mode_timeout_minutes,
        minutes,
        minutes
    )
}
