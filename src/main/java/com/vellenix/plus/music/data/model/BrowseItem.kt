package com.vellenix.plus.music.data.model

/**
 * An item of a browsable listing: title/subtitle, thumbnail and the [browseId] that opens it.
 */
data class BrowseItem(
    val browseId: String,
    val title: String,
    val subtitle: String,
    val thumbnailUrl: String?,
    val type: BrowseType,
)
