/*
 * Enriches a parsed artist page by starting one request for the full song list and one per shelf,
 * all within a single coroutine scope.
 */
package com.vellenix.plus.music.data

import com.vellenix.plus.music.data.model.ArtistPage
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Fetches an [ArtistPage]'s full song list and its shelves' contents in parallel. The page's
 * own songs are kept when the full list comes back null or empty.
 */
suspend fun fetchArtistPageWithSongs(page: ArtistPage): ArtistPage = coroutineScope {
    val fullSongsJob = async { fetchFullSongs(page) }
    // awaitAll returns results in the same order as page.sections, so each shelf stays in its
    // place.
    val shelfJobs = page.sections.map { shelf -> async { fetchShelfSongs(shelf) } }
    // If any child fails, coroutineScope cancels the rest and rethrows, so no partial page is
    // returned.
    val fullSongs = fullSongsJob.await()
    val shelves = shelfJobs.awaitAll()
    page.copy(songs = if (fullSongs.isNullOrEmpty()) page.songs else fullSongs, sections = shelves)
}
