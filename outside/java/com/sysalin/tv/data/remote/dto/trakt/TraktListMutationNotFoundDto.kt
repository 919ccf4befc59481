/*
 * Holds the movies, shows, seasons, episodes and people lists under matching JSON keys. Each list
 * defaults to null when its key is absent, and the class is marked for Moshi to use a dedicated
 * adapter class.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraktListMutationNotFoundDto(
    @Json(name = "movies") val movies: List<TraktMovieDto>? = null,
    @Json(name = "shows") val shows: List<TraktShowDto>? = null,
    @Json(name = "seasons") val seasons: List<TraktListSeasonDto>? = null,
    @Json(name = "episodes") val episodes: List<TraktEpisodeDto>? = null,
    @Json(name = "people") val people: List<TraktListPersonDto>? = null,
)
