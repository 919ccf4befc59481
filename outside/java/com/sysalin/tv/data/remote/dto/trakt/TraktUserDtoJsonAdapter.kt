/*
 * Converts a Trakt user object between JSON and TraktUserDto with Moshi, reading only the keys
 * username and ids and skipping every other key. fromJson records which keys it saw in a bit mask.
 * It calls the plain constructor when both keys were present, and otherwise calls a defaults-aware
 * constructor found by reflection and cached in constructorRef. Nested ids objects go to the
 * TraktIdsDto adapter taken from the same Moshi instance.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktUserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraktUserDto>() {
    /**
     * The index order here (username 0, ids 1) must match the when branches and the mask bits in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("username", "ids")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    private val nullableTraktIdsDtoAdapter: JsonAdapter<TraktIdsDto?> =
        moshi.adapter(TraktIdsDto::class.java, emptySet(), "ids")

    /**
     * Looked up only when first needed; if two threads race, each stores an equivalent
     * Constructor, so only the lookup repeats.
     */
    @Volatile
    private var constructorRef: Constructor<TraktUserDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TraktUserDto)"

    override fun fromJson(reader: JsonReader): TraktUserDto? {
        reader.beginObject()
        var username: String? = null
        var ids: TraktIdsDto? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so the null is passed
                    // on rather than replaced by the default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    ids = nullableTraktIdsDtoAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // Equal only when both low bits were cleared, meaning both keys were seen. For example, a
        // body with only username leaves 0xFFFFFFFE, which takes the reflective path below with
        // the ids bit still set.
        if (mask == 0xFFFFFFFC.toInt()) {
            return TraktUserDto(
                username = username,
                ids = ids,
            )
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor =
            constructorRef
                ?: TraktUserDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    TraktIdsDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        return localConstructor.newInstance(
            username,
            ids,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: TraktUserDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("ids")
        nullableTraktIdsDtoAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}
