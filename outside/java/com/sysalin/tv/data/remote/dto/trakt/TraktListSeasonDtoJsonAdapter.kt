/*
 * Maps JSON objects holding "number" and "ids" to TraktListSeasonDto and back. fromJson walks the
 * object once and sends each known key to a nullable Int adapter or a TraktIdsDto adapter, both
 * obtained from Moshi at construction. A mask records which keys appeared. A full set goes
 * straight to the constructor, and anything less goes through a reflectively found
 * default-argument constructor kept in constructorRef. toJson emits both keys in a fixed order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TraktListSeasonDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraktListSeasonDto>() {
    /**
     * Order matters: index 0 maps to "number" and index 1 maps to "ids" in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "ids")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "number")
    private val nullableTraktIdsDtoAdapter: JsonAdapter<TraktIdsDto?> =
        moshi.adapter(TraktIdsDto::class.java, emptySet(), "ids")

    @Volatile
    private var constructorRef: Constructor<TraktListSeasonDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${TraktListSeasonDto::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): TraktListSeasonDto {
        reader.beginObject()
        var number: Int? = null
        var ids: TraktIdsDto? = null
        // Each branch clears one bit. With only "ids" present the mask ends as -3, so bit 0 stays
        // set and number takes its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any name not in options returns -1, and both the name and its value are
                    // consumed so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    number = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    ids = nullableTraktIdsDtoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: the primary constructor is enough; otherwise defaults come from the synthetic one.
        if (mask == -4) {
            return TraktListSeasonDto(number, ids)
        }

        // The constructor is resolved on the first partial object and reused afterwards. Its
        // argument list is number, ids, the mask, then the marker.
        val localConstructor = constructorRef ?: TraktListSeasonDto::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            TraktIdsDto::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(number, ids, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraktListSeasonDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written even when the property is null, and the nullable adapters handle the
        // null value.
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.number)
        writer.name("ids")
        nullableTraktIdsDtoAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }
}
