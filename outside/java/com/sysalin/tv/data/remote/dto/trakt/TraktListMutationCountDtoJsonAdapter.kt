/*
 * Reads and writes TraktListMutationCountDto as a JSON object of five nullable integer counts:
 * movies, shows, seasons, episodes and people. One integer adapter serves every field. fromJson
 * clears one mask bit per key seen, then picks the direct constructor when all five were present.
 * Otherwise it uses a cached reflective constructor that applies the class's defaults for the keys
 * still marked. toJson always emits the five keys in the same order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktListMutationCountDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraktListMutationCountDto>() {
    /**
     * The index of each name drives both the when branch and the mask bit: movies 1, shows 2,
     * seasons 4, episodes 8, people 16.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("movies", "shows", "seasons", "episodes", "people")

    /**
     * A single Int? adapter is reused for all five counts. The "movies" argument only labels the
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "movies")

    @Volatile
    private var constructorRef: Constructor<TraktListMutationCountDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TraktListMutationCountDto)"

    override fun fromJson(reader: JsonReader): TraktListMutationCountDto? {
        var movies: Int? = null
        var shows: Int? = null
        var seasons: Int? = null
        var episodes: Int? = null
        var people: Int? = null
        // Starts with every bit set. A key that is present, even with a JSON null value, clears
        // its bit, so a default can no longer replace it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    movies = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    shows = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    seasons = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    episodes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    people = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys make selectName return -1 without consuming the name. Both the
                    // name and its value must be skipped before the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the five low bits cleared. Example: a body with only movies and shows
        // gives -1 and ~1 and ~2 = -4. Bits 4, 8 and 16 stay set, so the fallback constructor uses
        // defaults for seasons, episodes and people.
        if (mask0 == -32) {
            return TraktListMutationCountDto(
                movies = movies,
                shows = shows,
                seasons = seasons,
                episodes = episodes,
                people = people,
            )
        }
        // The lookup needs the five boxed Int parameters, then the primitive mask and the marker
        // type, in that order. Once found, the constructor is kept in the volatile field so later
        // calls skip reflection.
        val constructor = constructorRef
            ?: TraktListMutationCountDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return constructor.newInstance(
            movies,
            shows,
            seasons,
            episodes,
            people,
            mask0,
            null,
        )
    }

    /**
     * A null value_ throws, so callers must use nullSafe() for optional values. Null counts are
     * still handed to the nullable adapter under their key.
     */
    override fun toJson(writer: JsonWriter, value_: TraktListMutationCountDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("movies")
        nullableIntAdapter.toJson(writer, value_.movies)
        writer.name("shows")
        nullableIntAdapter.toJson(writer, value_.shows)
        writer.name("seasons")
        nullableIntAdapter.toJson(writer, value_.seasons)
        writer.name("episodes")
        nullableIntAdapter.toJson(writer, value_.episodes)
        writer.name("people")
        nullableIntAdapter.toJson(writer, value_.people)
        writer.endObject()
    }
}
