/*
 * Converts one Trakt statistics bucket, a watched count and a minutes total, between JSON and
 * TraktUserStatsCategoryDto. Both keys share a single nullable Int adapter. fromJson tracks which
 * keys arrived in a bit mask and builds the object directly when both did, or otherwise through a
 * cached reflective constructor that fills in defaults. toJson always writes both keys.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktUserStatsCategoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraktUserStatsCategoryDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("watched", "minutes")

    /**
     * The boxed Int type lets a JSON null come back as null; a value that is not a whole number in
     * Int range makes the read fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "watched")

    @Volatile
    private var constructorRef: Constructor<TraktUserStatsCategoryDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TraktUserStatsCategoryDto)"

    override fun fromJson(reader: JsonReader): TraktUserStatsCategoryDto? {
        reader.beginObject()
        var watched: Int? = null
        var minutes: Int? = null
        // Bit 0x1 tracks watched and 0x2 tracks minutes; each stays set until its key is read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    watched = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    minutes = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // Both low bits cleared means both keys were read. For example, a body holding only
        // watched leaves 0xFFFFFFFE, so minutes falls back to its default.
        if (mask == 0xFFFFFFFC.toInt()) {
            return TraktUserStatsCategoryDto(
                watched = watched,
                minutes = minutes,
            )
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor =
            constructorRef
                ?: TraktUserStatsCategoryDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // The mask passed here is the one built in the loop, so a bit 0x2 that is still set marks
        // minutes as absent.
        return localConstructor.newInstance(
            watched,
            minutes,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: TraktUserStatsCategoryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("watched")
        nullableIntAdapter.toJson(writer, value.watched)
        writer.name("minutes")
        nullableIntAdapter.toJson(writer, value.minutes)
        writer.endObject()
    }
}
