package com.vellenix.plus.music.data.model

/** Moves [videoId] in a playlist to just before [before]; null means to the end. */
data class PlaylistMove(val videoId: String, val before: String?)
