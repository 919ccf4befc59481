/*
 * Holds one choice shown by the settings dialogs: the value it stands for, its title, and optional
 * display extras.
 */
package com.sysalin.tv.ui.screens.settings

import androidx.compose.ui.text.font.FontFamily

data class SettingsPickerOption<T>(
    public final val value: T,
    public final val title: String,
    public final val description: String? = null,
    public final val trailing: String? = null,
    public final val titleFontFamily: FontFamily? = null,
)
