/*
 * Classifies a browse id by its prefix into an album, artist or playlist kind.
 */
package com.vellenix.plus.music.data.model

enum class BrowseType {
    ALBUM, ARTIST, PLAYLIST, OTHER;

    companion object {
        /**
         * Empty or unmatched ids fall through to PLAYLIST.
         */
        fun fromBrowseId(browseId: String): BrowseType = when {
            browseId.startsWith("MPREb") || browseId.startsWith("OLAK5uy_") -> ALBUM
            browseId.startsWith("UC") -> ARTIST
            else -> PLAYLIST
        }
    }
}
