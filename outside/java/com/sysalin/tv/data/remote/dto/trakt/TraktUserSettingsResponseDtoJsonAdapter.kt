/*
 * Reads and writes the Trakt user settings response, of which only the user key is used; every
 * other key in the body is skipped. The nested object is parsed by the TraktUserDto adapter from
 * the same Moshi instance. Which response constructor runs depends on whether user was present.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktUserSettingsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraktUserSettingsResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("user")

    private val nullableTraktUserDtoAdapter: JsonAdapter<TraktUserDto?> =
        moshi.adapter(TraktUserDto::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<TraktUserSettingsResponseDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TraktUserSettingsResponseDto)"

    override fun fromJson(reader: JsonReader): TraktUserSettingsResponseDto? {
        reader.beginObject()
        var user: TraktUserDto? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user = nullableTraktUserDtoAdapter.fromJson(reader)
                    // Assigning this fixed value equals clearing bit 0x1 from -1, since user is
                    // the only tracked key. A repeated user key leaves the same mask, and the last
                    // value wins.
                    mask = 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()

        // Matches only when user was seen, even as JSON null. Otherwise the mask stays -1 and the
        // reflective constructor applies the default for user.
        if (mask == 0xFFFFFFFE.toInt()) {
            return TraktUserSettingsResponseDto(user = user)
        }

        // The property was absent: use the synthetic constructor so its default applies.
        val localConstructor =
            constructorRef
                ?: TraktUserSettingsResponseDto::class.java.getDeclaredConstructor(
                    TraktUserDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // Passes the user value, then the mask, then null for the trailing marker parameter of the
        // defaults-aware constructor.
        return localConstructor.newInstance(
            user,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: TraktUserSettingsResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableTraktUserDtoAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
