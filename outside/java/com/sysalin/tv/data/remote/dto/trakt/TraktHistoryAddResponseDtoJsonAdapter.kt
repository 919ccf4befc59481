/*
 * Converts Trakt history-add responses between JSON and TraktHistoryAddResponseDto, mapping the
 * JSON key "added" to added and "not_found" to notFound. fromJson reads each known key through a
 * nested adapter taken from the Moshi instance at construction and records in a bit mask which
 * keys appeared. With that mask it picks either the plain constructor or the cached
 * default-argument constructor. toJson writes both keys in a fixed order. The only mutable state
 * is the lazily cached constructor.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktHistoryAddResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraktHistoryAddResponseDto>() {
    /**
     * Key order fixes the indexes that selectName returns: 0 is "added" and 1 is "not_found", so
     * the when branches must change with any reordering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("added", "not_found")

    private val nullableTraktHistoryRemoveCountDtoAdapter:
            JsonAdapter<TraktHistoryRemoveCountDto?> =
        moshi.adapter(TraktHistoryRemoveCountDto::class.java, emptySet(), "added")

    private val nullableTraktHistoryAddNotFoundDtoAdapter:
            JsonAdapter<TraktHistoryAddNotFoundDto?> =
        moshi.adapter(TraktHistoryAddNotFoundDto::class.java, emptySet(), "notFound")

    @Volatile
    private var constructorRef: Constructor<TraktHistoryAddResponseDto>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TraktHistoryAddResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TraktHistoryAddResponseDto {
        var added: TraktHistoryRemoveCountDto? = null
        var notFound: TraktHistoryAddNotFoundDto? = null
        // Each property read clears its bit; the synthetic constructor applies defaults for set bits.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    added = nullableTraktHistoryRemoveCountDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    notFound = nullableTraktHistoryAddNotFoundDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                else -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // and then its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is ~0x3, so both keys appeared, even if their values were null, and no default is
        // needed. Example: a body with only "added" gives -1 and ~0x1 = -2, which takes the
        // reflective path, so notFound gets its default.
        if (mask0 == -4) {
            return TraktHistoryAddResponseDto(
                added = added,
                notFound = notFound,
            )
        }
        val localConstructor = this.constructorRef
            ?: TraktHistoryAddResponseDto::class.java.getDeclaredConstructor(
                TraktHistoryRemoveCountDto::class.java,
                TraktHistoryAddNotFoundDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments must follow the parameter types above: the properties, then the mask, then
        // null for the marker.
        return localConstructor.newInstance(added, notFound, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraktHistoryAddResponseDto?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written. Whether a null value shows up in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("added")
        nullableTraktHistoryRemoveCountDtoAdapter.toJson(writer, value_.added)
        writer.name("not_found")
        nullableTraktHistoryAddNotFoundDtoAdapter.toJson(writer, value_.notFound)
        writer.endObject()
    }
}
