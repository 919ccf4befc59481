package com.vellenix.plus.music.data.model

/** One track: its video id, title, artist credit, artwork and, when known, its length label. */
data class Song(
    val videoId: String,
    val title: String,
    val artist: String,
    val thumbnailUrl: String?,
    val durationText: String? = null,
    val setVideoId: String? = null,
)
