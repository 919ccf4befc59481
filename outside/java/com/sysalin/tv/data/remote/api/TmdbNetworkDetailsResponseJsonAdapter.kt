/*
 * Converts TmdbNetworkDetailsResponse to and from JSON and maps snake_case keys such as
 * "logo_path" and "origin_country" to properties. The numeric id is required. fromJson gathers
 * every field into nullable locals while it scans the object and builds the response only after
 * endObject, and it fails if id never arrived. The five text fields share one nullable string
 * adapter and stay null when absent.
 */
package com.sysalin.tv.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi code-gen adapter for [TmdbNetworkDetailsResponse]. */
class TmdbNetworkDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TmdbNetworkDetailsResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is "id" and 5 is
     * "origin_country".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "headquarters", "homepage", "logo_path", "origin_country"
    )

    /**
     * This adapter is resolved for primitive int, unlike the boxed id adapter in
     * TmdbNetworkJsonAdapter, which accepts null.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TmdbNetworkDetailsResponse)"

    override fun fromJson(reader: JsonReader): TmdbNetworkDetailsResponse {
        // id stays null until its key is read, so the constructor call can tell when the id is
        // missing.
        var id: Int? = null
        var name: String? = null
        var headquarters: String? = null
        var homepage: String? = null
        var logoPath: String? = null
        var originCountry: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> headquarters = nullableStringAdapter.fromJson(reader)
                3 -> homepage = nullableStringAdapter.fromJson(reader)
                4 -> logoPath = nullableStringAdapter.fromJson(reader)
                5 -> originCountry = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"Net"} leaves id null, so missingProperty throws instead of
        // returning a response; every field except id may be absent.
        return TmdbNetworkDetailsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            headquarters = headquarters,
            homepage = homepage,
            logoPath = logoPath,
            originCountry = originCountry
        )
    }

    override fun toJson(writer: JsonWriter, value: TmdbNetworkDetailsResponse?) {
        // Null is refused. All six keys are written in a fixed order, and null text fields go
        // through nullableStringAdapter, so whether they appear depends on the writer's
        // serializeNulls setting.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("headquarters")
        nullableStringAdapter.toJson(writer, value.headquarters)
        writer.name("homepage")
        nullableStringAdapter.toJson(writer, value.homepage)
        writer.name("logo_path")
        nullableStringAdapter.toJson(writer, value.logoPath)
        writer.name("origin_country")
        nullableStringAdapter.toJson(writer, value.originCountry)
        writer.endObject()
    }
}
