package com.sysalin.tv.domain.model

/** How far an episode was watched: [position] of [duration], in milliseconds. */
data class WatchProgress(val position: Long, val duration: Long)
