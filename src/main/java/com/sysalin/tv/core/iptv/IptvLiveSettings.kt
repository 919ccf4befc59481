package com.sysalin.tv.core.iptv

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The live-TV choices the screens follow: [autoQuality] starts a channel at its lowest quality and
 * climbs to the highest as it plays (else it starts at HD and the viewer picks), [groupVariants]
 * lists a channel's quality variants as one channel.
 */
object IptvLiveSettings {
    val autoQuality: StateFlow<Boolean> = MutableStateFlow(true)
    val groupVariants: StateFlow<Boolean> = MutableStateFlow(true)
}
