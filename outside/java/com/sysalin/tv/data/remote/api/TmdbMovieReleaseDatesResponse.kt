/*
 * Holds the optional "results" list of per-country release-date entries, which is null when
 * absent.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TmdbMovieReleaseDatesResponse(
    @Json(name = "results")
    val results: List<TmdbMovieReleaseDateCountry>? = null
)
