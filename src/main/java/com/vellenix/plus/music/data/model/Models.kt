package com.vellenix.plus.music.data.model

import java.util.Locale

const val CARD_ART_PX = 480
const val HEADER_ART_PX = 720
const val NOTIFICATION_ART_PX = 544
const val PLAYER_ART_PX = 1200
const val ROW_ART_PX = 160
const val SPOTIFY_PENDING_PREFIX = "spotify:pending:"

private const val REPEAT_SHELF_SHARE = 0.6

private val SIZE_HINT = Regex("""w\d+-h\d+""")
private val PARAM_SIZE_HINT = Regex("""=s\d+""")

fun Song.artworkAt(px: Int): String? = thumbnailUrl.artworkAt(px)

/** Rewrites the size hints of an artwork URL so it is served at [px] x [px]. */
fun String?.artworkAt(px: Int): String? {
    if (this == null) return null
    val sized = SIZE_HINT.replace(this, "w$px-h$px")
    if (isGoogleImageHost(this)) {
        return PARAM_SIZE_HINT.replace(sized, "=s$px")
    }
    return sized
}

/** True when the URL's host is ggpht.com, googleusercontent.com or one of their subdomains. */
private fun isGoogleImageHost(url: String): Boolean {
    // The ifEmpty branch covers protocol-relative "//host" URLs. Port and query are stripped
    // before the suffix check.
    val host = url.substringAfter("://", "").ifEmpty { url.substringAfter("//", "") }
        .substringBefore('/')
        .substringBefore(':')
        .substringBefore('?')
        .lowercase(Locale.ROOT)
    return host == "ggpht.com" || host.endsWith(".ggpht.com") ||
        host == "googleusercontent.com" || host.endsWith(".googleusercontent.com")
}

fun Song.durationMillis(): Long = durationText.durationMillis()

/** Parses an `m:ss` or `h:mm:ss` label into milliseconds; anything else yields 0. */
fun String?.durationMillis(): Long {
    val parts = this?.trim()?.takeIf { it.isNotEmpty() }?.split(":") ?: return 0L
    // Any non-numeric part yields 0. "3:25" gives 205000.
    val numbers = parts.map { it.trim().toLongOrNull() ?: return 0L }
    val seconds = when (numbers.size) {
        2 -> numbers[0] * 60 + numbers[1]
        3 -> numbers[0] * 3600 + numbers[1] * 60 + numbers[2]
        else -> return 0L
    }
    return (seconds * 1000).coerceAtLeast(0L)
}

fun Song.isSameTrackAs(other: Song?): Boolean {
    if (other == null) return false
    return title == other.title && artist == other.artist
}

/**
 * Builds the predicate that marks the currently playing row: by videoId (and setVideoId when
 * one of the matching rows carries it), else by the first row with the same title and artist.
 */
fun playingRowMatcher(rows: List<Song>, current: Song?): (Song) -> Boolean {
    current ?: return { false }
    rows
        .filter { it.videoId == current.videoId }
        .takeIf { it.isNotEmpty() }
        ?.let { videoRows ->
            val setVideoId = current.setVideoId
            // setVideoId separates repeated entries of one video. It narrows the match only when
            // some row carries it.
            if (setVideoId != null && videoRows.any { it.setVideoId == setVideoId }) {
                return { it.videoId == current.videoId && it.setVideoId == setVideoId }
            }
            return { it.videoId == current.videoId }
        }
    // The title and artist fallback marks just the first such row, by equality.
    rows.firstOrNull { it.isSameTrackAs(current) }?.let { match -> return { it == match } }
    return { false }
}

/** The moves that turn the order [current] into [target], each placing an id before the one now at its slot. */
fun playlistMoves(current: List<String>, target: List<String>): List<PlaylistMove> {
    if (current == target) return emptyList()
    val working = current.toMutableList()
    val moves = ArrayList<PlaylistMove>()
    // Ids missing from current are skipped, so slots count only the ids that current holds, and ids
    // absent from target keep their relative order at the end.
    val present = target.filter { it in current }
    for (i in present.indices) {
        val videoId = present[i]
        val from = working.indexOf(videoId)
        if (from >= 0 && from != i) {
            working.removeAt(from)
            // Read after the removal, so this is the id now at slot i; null means append. For
            // [a,b,c] to [c,a,b], moving c yields (c, a), and nothing else moves.
            val before = working.getOrNull(i)
            working.add(i, videoId)
            moves.add(PlaylistMove(videoId, before))
        }
    }
    return moves
}

private fun HomeShelf.browseKeys(): Set<String> = items.mapNotNullTo(HashSet(), ShelfItem::browseId)

/** Drops the shelves whose browse ids largely repeat those of [existing] or of a shelf already kept. */
fun List<HomeShelf>.withoutRepeatsOf(existing: List<HomeShelf>): List<HomeShelf> {
    val seen = existing.toMutableList()
    return filter { shelf ->
        val keys = shelf.browseKeys()
        val repeat = keys.isNotEmpty() && seen.any { other ->
            val shared = other.browseKeys().count { it in keys }
            // The overlap must reach 60% of the smaller shelf's item count. For shelves of 5 and
            // 10 items, 3 shared ids mark a repeat.
            shared > 0 && shared >= minOf(shelf.items.size, other.items.size) * REPEAT_SHELF_SHARE
        }
        // Only kept shelves join seen, so a dropped shelf never causes another drop.
        if (!repeat) seen.add(shelf)
        !repeat
    }
}
