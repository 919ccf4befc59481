/*
 * Converts TraktListMovieRequestItemDto to and from a JSON object with the keys title, year and
 * ids. Each value is read and written through a nullable adapter taken from the Moshi instance
 * passed in. While reading, fromJson records which keys appeared in a bit mask. If all three
 * appeared it calls the plain constructor; otherwise it calls a constructor found by reflection
 * that lets the class fill in its own defaults, and that constructor is looked up once and cached.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktListMovieRequestItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraktListMovieRequestItemDto>() {
    /**
     * The key order fixes the indexes that selectName returns: title is 0, year is 1 and ids is 2.
     * These indexes match the when branches and mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "year", "ids")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "year")

    private val nullableTraktIdsDtoAdapter: JsonAdapter<TraktIdsDto?> =
        moshi.adapter(TraktIdsDto::class.java, emptySet(), "ids")

    @Volatile
    private var constructorRef: Constructor<TraktListMovieRequestItemDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TraktListMovieRequestItemDto)"

    override fun fromJson(reader: JsonReader): TraktListMovieRequestItemDto? {
        var title: String? = null
        var year: Int? = null
        var ids: TraktIdsDto? = null
        // All bits start set, and each key found clears its bit. A key given as JSON null still
        // clears its bit, so the null overrides any default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    year = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    ids = nullableTraktIdsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options without consuming the name,
                    // so the name is skipped first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, which means every key was present. Example: with
        // only title and year present, mask0 is -4, so bit 4 stays set and the fallback
        // constructor is told to use the default for ids.
        if (mask0 == -8) {
            return TraktListMovieRequestItemDto(title, year, ids)
        }
        // The Kotlin default-arguments constructor takes the mask as an Int plus a trailing
        // marker. The lookup is cached in constructorRef, and a race between threads only repeats
        // it.
        val constructor = constructorRef
            ?: TraktListMovieRequestItemDto::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                TraktIdsDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return constructor.newInstance(title, year, ids, mask0, null)
    }

    /**
     * All three keys are always written in a fixed order, and null values pass through the
     * nullable adapters. A null value_ itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: TraktListMovieRequestItemDto?) {
        if (value_ == null) {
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
