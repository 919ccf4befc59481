/*
 * One shelf entry whose nullable browseId is what withoutRepeatsOf compares to drop repeated
 * shelves.
 */
package com.vellenix.plus.music.data.model

data class ShelfItem(
    val title: String,
    val subtitle: String,
    val thumbnailUrl: String?,
    val videoId: String?,
    val browseId: String?,
)
