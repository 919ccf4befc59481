/*
 * Holds the debrid settings events; the only one switches the feature on or off.
 */
package com.sysalin.tv.ui.screens.settings

sealed class DebridSettingsEvent {
    data class ToggleEnabled(val enabled: Boolean) : DebridSettingsEvent()
}
