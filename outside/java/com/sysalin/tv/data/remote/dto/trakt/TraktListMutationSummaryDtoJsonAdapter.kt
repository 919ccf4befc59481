/*
 * Converts JSON objects with "updated_at" and "item_count" keys to and from
 * TraktListMutationSummaryDto through Moshi. fromJson reads the keys in any order against the
 * options table and hands each value to a nullable String or Int adapter taken once from the Moshi
 * instance. It records in a bit mask which keys it saw, and that mask decides between a plain
 * constructor call and a cached reflective constructor that fills in defaults. toJson writes both
 * keys in a fixed order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TraktListMutationSummaryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraktListMutationSummaryDto>() {
    /**
     * Indexes must match the branches in fromJson: 0 is "updated_at" and 1 is "item_count".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updated_at", "item_count")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "updatedAt")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "itemCount")

    @Volatile
    private var constructorRef: Constructor<TraktListMutationSummaryDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${TraktListMutationSummaryDto::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): TraktListMutationSummaryDto {
        reader.beginObject()
        var updatedAt: String? = null
        var itemCount: Int? = null
        // All bits start set, and each key read clears its own bit, so a bit still set means that
        // parameter takes its default. A key sent as JSON null still clears its bit, so null
        // replaces the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    itemCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: the primary constructor is enough; otherwise defaults come from the synthetic one.
        if (mask == -4) {
            return TraktListMutationSummaryDto(updatedAt, itemCount)
        }

        // The lookup is reached only when a key was missing. For example, only "updated_at" leaves
        // mask -2, with bit 1 set, so itemCount gets its default. Concurrent first calls may each
        // look up and store the constructor.
        val localConstructor = constructorRef ?: TraktListMutationSummaryDto::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(updatedAt, itemCount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraktListMutationSummaryDto?) {
        if (value_ == null) {
            // This adapter does not accept a null DTO and fails at once instead of writing
            // anything.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("item_count")
        nullableIntAdapter.toJson(writer, value_.itemCount)
        writer.endObject()
    }
}
