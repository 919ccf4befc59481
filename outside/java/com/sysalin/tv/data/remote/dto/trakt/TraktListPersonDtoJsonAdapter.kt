/*
 * Reads and writes TraktListPersonDto as a JSON object with "name" and "ids" keys. The nested
 * "ids" object is handled by a TraktIdsDto adapter obtained from Moshi, and the name by a nullable
 * String adapter. While reading, fromJson tracks the keys it has seen in a mask, and that mask
 * chooses between the direct constructor and a reflective default-filling constructor cached in
 * constructorRef. Output always has both keys, name first.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TraktListPersonDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraktListPersonDto>() {
    /**
     * Position in this list is the number selectName returns: 0 for "name" and 1 for "ids".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "ids")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableTraktIdsDtoAdapter: JsonAdapter<TraktIdsDto?> =
        moshi.adapter(TraktIdsDto::class.java, emptySet(), "ids")

    @Volatile
    private var constructorRef: Constructor<TraktListPersonDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${TraktListPersonDto::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): TraktListPersonDto {
        reader.beginObject()
        var name: String? = null
        var ids: TraktIdsDto? = null
        // Bit 0 stands for name and bit 1 for ids. Reading both gives -1 & ~1 & ~2 = -4, while
        // reading only name leaves -2.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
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
            return TraktListPersonDto(name, ids)
        }

        // The parameter order is the properties, then the int mask, then the marker, matching the
        // arguments passed to newInstance below.
        val localConstructor = constructorRef ?: TraktListPersonDto::class.java.getDeclaredConstructor(
            String::class.java,
            TraktIdsDto::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(name, ids, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraktListPersonDto?) {
        // A null DTO is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ids")
        nullableTraktIdsDtoAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }
}
