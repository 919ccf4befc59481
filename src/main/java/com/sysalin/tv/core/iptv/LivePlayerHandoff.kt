package com.sysalin.tv.core.iptv

import androidx.media3.exoplayer.ExoPlayer

/**
 * Hands a playing live ExoPlayer from the screen that leaves to the one that opens next (on a phone,
 * the full-screen player and the channel list), so the channel goes on without buffering anew.
 * Holds one player at a time; one nobody takes for its channel is released.
 */
object LivePlayerHandoff {
    class Offer(val player: ExoPlayer, val channelId: String, val categoryId: String, val fromFullscreen: Boolean)

    private var pending: Offer? = null

    @Synchronized
    fun offer(player: ExoPlayer, channelId: String, categoryId: String, fromFullscreen: Boolean) {
        pending?.player?.takeIf { it !== player }?.release()
        pending = Offer(player, channelId, categoryId, fromFullscreen)
    }

    /** The offered player if [matches] its channel id, else null; either way nothing stays offered. */
    @Synchronized
    fun take(matches: (String) -> Boolean): Offer? {
        val offer = pending ?: return null
        pending = null
        if (matches(offer.channelId)) return offer
        offer.player.release()
        return null
    }
}
