/*
 * Parses and writes the Trakt user statistics response, which groups counts under movies, shows
 * and episodes, each a TraktUserStatsCategoryDto. One category adapter from the same Moshi
 * instance serves all three keys, and any other key is skipped whatever its value. fromJson clears
 * a mask bit per key seen, then calls either the plain constructor or the cached defaults-aware
 * one found by reflection. toJson writes the three categories back in the same order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktUserStatsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraktUserStatsResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("movies", "shows", "episodes")

    /**
     * Obtained once per adapter and reused for all three categories, since those properties share
     * one type.
     */
    private val nullableTraktUserStatsCategoryDtoAdapter: JsonAdapter<TraktUserStatsCategoryDto?> =
        moshi.adapter(TraktUserStatsCategoryDto::class.java, emptySet(), "movies")

    @Volatile
    private var constructorRef: Constructor<TraktUserStatsResponseDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TraktUserStatsResponseDto)"

    override fun fromJson(reader: JsonReader): TraktUserStatsResponseDto? {
        reader.beginObject()
        var movies: TraktUserStatsCategoryDto? = null
        var shows: TraktUserStatsCategoryDto? = null
        var episodes: TraktUserStatsCategoryDto? = null
        // Bit 0x1 tracks movies, 0x2 shows and 0x4 episodes; each stays set until its key is read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    movies = nullableTraktUserStatsCategoryDtoAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    shows = nullableTraktUserStatsCategoryDtoAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    episodes = nullableTraktUserStatsCategoryDtoAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 means all three bits were cleared. A body with only shows leaves 0xFFFFFFFD,
        // so movies and episodes take their defaults through the reflective constructor.
        if (mask == 0xFFFFFFF8.toInt()) {
            return TraktUserStatsResponseDto(
                movies = movies,
                shows = shows,
                episodes = episodes,
            )
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor =
            constructorRef
                ?: TraktUserStatsResponseDto::class.java.getDeclaredConstructor(
                    TraktUserStatsCategoryDto::class.java,
                    TraktUserStatsCategoryDto::class.java,
                    TraktUserStatsCategoryDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // Per java.lang.reflect, an exception thrown inside the constructor reaches the caller
        // wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            movies,
            shows,
            episodes,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: TraktUserStatsResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("movies")
        nullableTraktUserStatsCategoryDtoAdapter.toJson(writer, value.movies)
        writer.name("shows")
        nullableTraktUserStatsCategoryDtoAdapter.toJson(writer, value.shows)
        writer.name("episodes")
        nullableTraktUserStatsCategoryDtoAdapter.toJson(writer, value.episodes)
        writer.endObject()
    }
}
