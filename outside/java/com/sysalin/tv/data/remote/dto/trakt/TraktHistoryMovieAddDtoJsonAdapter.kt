/*
 * Converts one movie entry of a Trakt history-add request between JSON and
 * TraktHistoryMovieAddDto, with JSON "watched_at" mapped to watchedAt. fromJson reads title, year,
 * ids and watched_at through nested adapters built once from the Moshi instance, and clears a mask
 * bit for each key it sees. It then chooses the direct constructor when all four keys were
 * present, or the reflective default-argument constructor otherwise. The constructor lookup is
 * cached after first use. toJson emits all four keys in the same fixed order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktHistoryMovieAddDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraktHistoryMovieAddDto>() {
    /**
     * selectName returns these indexes: 0 title, 1 year, 2 ids, 3 watched_at.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "year", "ids", "watched_at")

    /**
     * Shared by title and watched_at, because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Boxed Integer, so a null or absent year is allowed.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "year")

    private val nullableTraktIdsDtoAdapter: JsonAdapter<TraktIdsDto?> =
        moshi.adapter(TraktIdsDto::class.java, emptySet(), "ids")

    /**
     * Cached after the first reflective lookup. A race between threads only repeats that lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TraktHistoryMovieAddDto>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TraktHistoryMovieAddDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TraktHistoryMovieAddDto {
        var title: String? = null
        var year: Int? = null
        var ids: TraktIdsDto? = null
        var watchedAt: String? = null
        // Each property read clears its bit; the synthetic constructor applies defaults for set bits.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is already clear.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    year = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    ids = nullableTraktIdsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // The same adapter instance as title, so a change to it affects both fields.
                    watchedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is ~0xF, meaning all four keys were present. Example: a body with only "ids" gives
        // -1 and ~0x4 = -5, so title, year and watchedAt keep their bits and take their defaults.
        if (mask0 == -16) {
            return TraktHistoryMovieAddDto(
                title = title,
                year = year,
                ids = ids,
                watchedAt = watchedAt,
            )
        }
        // The parameter types mirror the property order (String, boxed Integer, TraktIdsDto,
        // String), followed by the int mask and the marker.
        val localConstructor = this.constructorRef
            ?: TraktHistoryMovieAddDto::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                TraktIdsDto::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Values are passed in constructor order, and the mask tells the constructor which of them
        // to replace with defaults.
        return localConstructor.newInstance(title, year, ids, watchedAt, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraktHistoryMovieAddDto?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in the same order as the options, and writes watchedAt under
        // "watched_at" so that fromJson reads it back.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value_.year)
        writer.name("ids")
        nullableTraktIdsDtoAdapter.toJson(writer, value_.ids)
        writer.name("watched_at")
        nullableStringAdapter.toJson(writer, value_.watchedAt)
        writer.endObject()
    }
}
