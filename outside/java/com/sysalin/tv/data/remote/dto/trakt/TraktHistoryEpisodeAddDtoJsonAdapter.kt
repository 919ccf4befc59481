/*
 * Converts one episode entry of a Trakt history-add request between JSON and
 * TraktHistoryEpisodeAddDto, with JSON "watched_at" mapped to watchedAt. fromJson loops over the
 * object's keys, fills a local for each known key, and clears one mask bit per key seen. When
 * every key was seen it calls the constructor directly. Otherwise it calls the default-argument
 * constructor through reflection, so missing properties take their declared defaults. toJson
 * always emits all three keys in the same order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktHistoryEpisodeAddDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraktHistoryEpisodeAddDto>() {
    /**
     * selectName indexes follow this order: 0 number, 1 ids, 2 watched_at.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("number", "ids", "watched_at")

    /**
     * Uses the boxed Integer type, so a JSON null gives a null number instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "number")

    private val nullableTraktIdsDtoAdapter: JsonAdapter<TraktIdsDto?> =
        moshi.adapter(TraktIdsDto::class.java, emptySet(), "ids")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "watchedAt")

    /**
     * Looked up once and reused. A race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TraktHistoryEpisodeAddDto>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TraktHistoryEpisodeAddDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TraktHistoryEpisodeAddDto {
        var number: Int? = null
        var ids: TraktIdsDto? = null
        var watchedAt: String? = null
        // Each property read clears its bit; the synthetic constructor applies defaults for set bits.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so number becomes null and not
                    // its default.
                    number = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    ids = nullableTraktIdsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    watchedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is ~0x7, meaning all three keys were read. Example: {"number": 3, "ids": {}} leaves
        // -1 and ~0x1 and ~0x2 = -4, so watchedAt keeps bit 0x4 set and is defaulted through the
        // reflective constructor.
        if (mask0 == -8) {
            return TraktHistoryEpisodeAddDto(
                number = number,
                ids = ids,
                watchedAt = watchedAt,
            )
        }
        // The boxed Integer parameter type has to match the nullable Int? property, or the lookup
        // fails.
        val localConstructor = this.constructorRef
            ?: TraktHistoryEpisodeAddDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                TraktIdsDto::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Argument order has to match the parameter types listed just above.
        return localConstructor.newInstance(number, ids, watchedAt, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraktHistoryEpisodeAddDto?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key for watchedAt is "watched_at", which mirrors the name fromJson reads.
        writer.beginObject()
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.number)
        writer.name("ids")
        nullableTraktIdsDtoAdapter.toJson(writer, value_.ids)
        writer.name("watched_at")
        nullableStringAdapter.toJson(writer, value_.watchedAt)
        writer.endObject()
    }
}
