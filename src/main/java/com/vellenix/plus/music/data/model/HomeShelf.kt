package com.vellenix.plus.music.data.model

/** A named shelf with its items. */
data class HomeShelf(
    val title: String,
    val items: List<ShelfItem>,
    val subtitle: String = "",
    /** Browse id of the shelf's "see more" page, if any. */
    val moreBrowseId: String? = null,
    /** Params for the "see more" browse. */
    val moreParams: String? = null,
)
