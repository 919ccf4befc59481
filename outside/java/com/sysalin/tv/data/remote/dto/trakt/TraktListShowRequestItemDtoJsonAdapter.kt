/*
 * Handles the JSON form of TraktListShowRequestItemDto with "title", "year" and "ids" keys. Each
 * key is read and written through a nullable String, Int or TraktIdsDto adapter created once from
 * the Moshi instance passed in. During reading, a three-bit mask records which keys were present.
 * That mask selects either the direct constructor when all three were seen or a reflective
 * constructor that supplies defaults for the rest, looked up once and cached. toJson writes title,
 * year and ids in that order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TraktListShowRequestItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraktListShowRequestItemDto>() {
    /**
     * Indexes 0, 1 and 2 are title, year and ids, and they must stay aligned with the when
     * branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "year", "ids")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "year")
    private val nullableTraktIdsDtoAdapter: JsonAdapter<TraktIdsDto?> =
        moshi.adapter(TraktIdsDto::class.java, emptySet(), "ids")

    @Volatile
    private var constructorRef: Constructor<TraktListShowRequestItemDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${TraktListShowRequestItemDto::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): TraktListShowRequestItemDto {
        reader.beginObject()
        var title: String? = null
        var year: Int? = null
        var ids: TraktIdsDto? = null
        // Bits 0, 1 and 2 track title, year and ids. All three read gives -8. Title and ids
        // without year gives -1 & ~1 & ~4 = -6, so bit 1 stays set and year falls back to its
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    year = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    ids = nullableTraktIdsDtoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: the primary constructor is enough; otherwise defaults come from the synthetic one.
        if (mask == -8) {
            return TraktListShowRequestItemDto(title, year, ids)
        }

        // The parameter list mirrors the three properties in order, followed by the int mask and
        // the marker. The cached value is written after lookup, so parallel first calls may each
        // look it up.
        val localConstructor = constructorRef ?: TraktListShowRequestItemDto::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            TraktIdsDto::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The null marker argument fills the last constructor slot, and the mask tells the
        // constructor which parameters to default.
        return localConstructor.newInstance(title, year, ids, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraktListShowRequestItemDto?) {
        if (value_ == null) {
            // Only non-null DTOs are written. A nullable field in a parent type must use a
            // null-safe adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value_.year)
        writer.name("ids")
        nullableTraktIdsDtoAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }
}
