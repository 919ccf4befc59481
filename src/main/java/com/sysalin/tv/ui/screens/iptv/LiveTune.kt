package com.sysalin.tv.ui.screens.iptv

/**
 * A request to play the live channel [id]: with [auto] quality (start low, climb), or [pinned] to
 * that very variant. A plain class, so that each request differs from the one before, even for the
 * same channel.
 */
class LiveTune(val id: String, val auto: Boolean, val pinned: Boolean = false)
