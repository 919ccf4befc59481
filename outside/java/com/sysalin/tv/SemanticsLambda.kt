package com.sysalin.tv

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.sysalin.tv.data.mediaserver.ServerConnection
import com.sysalin.tv.data.mediaserver.ServerRepository
import com.sysalin.tv.ui.screens.settings.settingsDesignSemantics
import com.sysalin.tv.ui.screens.settings.themeSettingsSemantics

internal class SemanticsLambda(
    private val text: String,
    private val flag: Boolean,
    private val classId: Int
) : (Any?) -> Any? {
    /**
     * Variant 2 receives a ServerConnection, not a semantics receiver. Every other variant casts
     * receiver to SemanticsPropertyReceiver, and classId 4 and above goes to theme settings.
     */
    override fun invoke(receiver: Any?): Any? = when (classId) {
        0 -> mainSemantics(text, flag, receiver as SemanticsPropertyReceiver)
        1 -> sidebarSemantics(text, flag, receiver as SemanticsPropertyReceiver)
        2 -> ServerRepository.serverSemantics(text, flag, receiver as ServerConnection)
        3 -> settingsDesignSemantics(text, flag, receiver as SemanticsPropertyReceiver)
        else -> themeSettingsSemantics(text, flag, receiver as SemanticsPropertyReceiver)
    }
}
