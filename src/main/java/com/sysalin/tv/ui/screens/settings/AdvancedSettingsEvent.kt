/*
 * Defines the set of advanced-settings toggle events, each carrying the requested on or off state
 * as one Boolean.
 */
package com.sysalin.tv.ui.screens.settings

/**
 * Because the class is sealed, a when over an event can cover these seven cases exhaustively
 * without an else branch.
 */
sealed class AdvancedSettingsEvent {
    data class SetRgb565Enabled(val enabled: Boolean) : AdvancedSettingsEvent()
    data class SetSmoothBringIntoViewEnabled(val enabled: Boolean) : AdvancedSettingsEvent()
    data class SetFastHorizontalNavigationEnabled(val enabled: Boolean) : AdvancedSettingsEvent()
    data class SetSentryEnabled(val enabled: Boolean) : AdvancedSettingsEvent()
    data class SetComposeHighlighterEnabled(val enabled: Boolean) : AdvancedSettingsEvent()
    data class SetPlayerStatsHudEnabled(val enabled: Boolean) : AdvancedSettingsEvent()
    data class SetPlaybackIssueReportsEnabled(val enabled: Boolean) : AdvancedSettingsEvent()
}
