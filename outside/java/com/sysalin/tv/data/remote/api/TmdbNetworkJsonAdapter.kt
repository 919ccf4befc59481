/*
 * Reads and writes TmdbNetwork with three optional fields, id, name and logo_path; any of them may
 * be absent or null without failing. Unknown keys are skipped, and toJson writes the same three
 * names in a fixed order.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Moshi code-gen adapter for [TmdbNetwork]. */
class TmdbNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TmdbNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo_path")

    /**
     * The boxed Integer type lets this adapter accept a JSON null, so id may be null here, unlike
     * the required id in TmdbNetworkDetailsResponseJsonAdapter.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(TmdbNetwork)"

    /**
     * The locals start as null, so any key missing from the object stays null in the result.
     */
    override fun fromJson(reader: JsonReader): TmdbNetwork {
        var id: Int? = null
        var name: String? = null
        var logoPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> logoPath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TmdbNetwork(
            id = id,
            name = name,
            logoPath = logoPath
        )
    }

    override fun toJson(writer: JsonWriter, value: TmdbNetwork?) {
        // Null is refused; nullable networks must be written through nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("logo_path")
        nullableStringAdapter.toJson(writer, value.logoPath)
        writer.endObject()
    }
}
