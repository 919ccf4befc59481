package com.sysalin.tv.domain.model

enum class ContentType { MOVIE, SERIES, CHANNEL }

enum class PosterShape { POSTER, LANDSCAPE }

/** A card of a catalogue row. */
data class MetaPreview(
    val id: String,
    val type: ContentType,
    val name: String,
    val poster: String?,
    val posterShape: PosterShape,
    val background: String?,
    val logo: String?,
    val description: String?,
    val releaseInfo: String?,
    val imdbRating: Float?,
    val genres: List<String>,
) {
    /** The type as the catalogue APIs write it: "movie", "series" or "channel". */
    val apiType: String get() = type.name.lowercase()
}

/** A row of cards from one catalogue (an addon's, or a source such as an Xtream category). */
data class CatalogRow(
    val addonId: String,
    val addonName: String,
    val addonBaseUrl: String,
    val catalogId: String,
    val catalogName: String,
    val type: ContentType,
    val items: List<MetaPreview>,
    val hasMore: Boolean,
)
