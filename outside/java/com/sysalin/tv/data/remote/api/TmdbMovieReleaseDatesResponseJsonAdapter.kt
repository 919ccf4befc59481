/*
 * Parses and writes a TmdbMovieReleaseDatesResponse and hands its "results" array to a list
 * adapter built for TmdbMovieReleaseDateCountry, so each entry is read by the adapter Moshi
 * resolves for that element type. Unknown keys are skipped, and an absent or null "results" leaves
 * the list null.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Moshi code-gen adapter for [TmdbMovieReleaseDatesResponse]. */
class TmdbMovieReleaseDatesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TmdbMovieReleaseDatesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * The element type is passed through Types.newParameterizedType because a List class object
     * loses its type argument at runtime.
     */
    private val nullableListOfTmdbMovieReleaseDateCountryAdapter =
        moshi.adapter<List<TmdbMovieReleaseDateCountry>?>(
            Types.newParameterizedType(List::class.java, TmdbMovieReleaseDateCountry::class.java),
            emptySet(),
            "results"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TmdbMovieReleaseDatesResponse)"

    override fun fromJson(reader: JsonReader): TmdbMovieReleaseDatesResponse {
        reader.beginObject()
        var results: List<TmdbMovieReleaseDateCountry>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "results" appears twice, the later value replaces the earlier one.
                0 -> results = nullableListOfTmdbMovieReleaseDateCountryAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TmdbMovieReleaseDatesResponse(results = results)
    }

    override fun toJson(writer: JsonWriter, value: TmdbMovieReleaseDatesResponse?) {
        // Null is refused; a caller that writes nullable responses needs nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("results")
        nullableListOfTmdbMovieReleaseDateCountryAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
