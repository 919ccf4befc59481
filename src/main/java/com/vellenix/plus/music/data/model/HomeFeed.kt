package com.vellenix.plus.music.data.model

/** A page of the home feed and the token of the next one, null on the last. */
data class HomeFeed(val shelves: List<HomeShelf>, val continuation: String?)
