package com.vellenix.plus.music.data.model

/**
 * The like status of a song and its library membership controls.
 */
data class SongMenu(
    val likeStatus: LikeStatus?,
    val inLibrary: Boolean,
    val addToLibraryToken: String?,
    val removeFromLibraryToken: String?,
)
