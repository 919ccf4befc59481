/*
 * Converts a single episode number for a Trakt history-remove request between JSON and
 * TraktHistoryEpisodeRemoveDto. Unlike its siblings it keeps no bit mask or cached constructor.
 * number is required, so the plain constructor is always used, and both a null and an absent value
 * fail with an exception.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TraktHistoryEpisodeRemoveDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraktHistoryEpisodeRemoveDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("number")

    /**
     * A primitive int adapter, because number is non-null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "number")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("TraktHistoryEpisodeRemoveDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TraktHistoryEpisodeRemoveDto {
        var number: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = intAdapter.fromJson(reader)
                    // A JSON null is rejected with an exception that names the property.
                    if (number == null) {
                        throw Util.unexpectedNull(
                            "number",
                            "number",
                            reader,
                        )
                    }
                }
                else -> {
                    // Unknown keys are consumed, name first and then value, so reading can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, and a repeated key keeps its last value.
        return TraktHistoryEpisodeRemoveDto(
            number = number ?: throw Util.missingProperty("number", "number", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TraktHistoryEpisodeRemoveDto?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        // number can't be null, so the writer always gets a plain int.
        intAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
