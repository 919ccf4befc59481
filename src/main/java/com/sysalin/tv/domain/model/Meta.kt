package com.sysalin.tv.domain.model

/** The details of a movie or series. */
data class Meta(
    val id: String,
    val name: String,
    val poster: String?,
    val background: String?,
    val logo: String?,
    val description: String?,
    val releaseInfo: String?,
    val imdbRating: Float?,
    val genres: List<String>,
    val trailerYtIds: List<String>,
    val runtime: String?,
    val ageRating: String?,
    val cast: List<String>,
    val director: List<String>,
)
