/*
 * Reads and writes the single "certification" field of a TmdbMovieReleaseDateItem and skips every
 * other key in the JSON object; a missing and a null certification both give null.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Moshi code-gen adapter for [TmdbMovieReleaseDateItem]. */
class TmdbMovieReleaseDateItemJsonAdapter(moshi: Moshi) : JsonAdapter<TmdbMovieReleaseDateItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("certification")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "certification")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbMovieReleaseDateItem)"

    override fun fromJson(reader: JsonReader): TmdbMovieReleaseDateItem {
        reader.beginObject()
        var certification: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "certification" and -1 for any other key; the options hold
            // only one name, so no other index can occur.
            when (reader.selectName(options)) {
                0 -> certification = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TmdbMovieReleaseDateItem(certification)
    }

    override fun toJson(writer: JsonWriter, value_: TmdbMovieReleaseDateItem?) {
        // Null items are refused here; a caller that writes nullable items needs this adapter
        // wrapped with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("certification")
        nullableStringAdapter.toJson(writer, value_.certification)
        writer.endObject()
    }
}
