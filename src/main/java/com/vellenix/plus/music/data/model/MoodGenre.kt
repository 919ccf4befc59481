/*
 * Pairs a title with a browse id; thumbnail URL and stripe color default to null, params does not.
 */
package com.vellenix.plus.music.data.model

data class MoodGenre(
    val title: String,
    val browseId: String,
    val params: String?,
    val thumbnailUrl: String? = null,
    val stripeColor: Long? = null,
)
