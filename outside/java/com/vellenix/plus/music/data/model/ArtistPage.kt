package com.vellenix.plus.music.data.model

/**
 * An artist's own page: its songs, the browse id for more songs, its shelves, and optional header
 * fields ([name], [description], counts, and the avatar in [thumbnailUrl]) that are null when absent.
 */
data class ArtistPage(
    val songs: List<Song>,
    val moreSongsBrowseId: String?,
    val sections: List<HomeShelf>,
    val thumbnailUrl: String? = null,
    val name: String? = null,
    val description: String? = null,
    val subscriberCountText: String? = null,
    val monthlyListenerCount: String? = null,
    val subscription: SubscriptionState? = null,
)
