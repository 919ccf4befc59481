/*
 * Reads and writes TraktListMutationNotFoundDto as a JSON object holding up to five nullable
 * lists: movies, shows, seasons, episodes and people. Each list has its own adapter, built from a
 * parameterized List type so that the element DTO adapter is resolved by Moshi. fromJson tracks
 * the keys present in a bit mask. It then either calls the constructor directly or calls a cached
 * reflective default-arguments constructor. toJson writes all five keys back in the same order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktListMutationNotFoundDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraktListMutationNotFoundDto>() {
    /**
     * The positions here must stay aligned with the when branches and with the mask bits 1, 2, 4,
     * 8 and 16.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("movies", "shows", "seasons", "episodes", "people")

    /**
     * Types.newParameterizedType describes List<TraktMovieDto>, so the returned adapter reads a
     * JSON array and hands each element to the TraktMovieDto adapter. The three later list
     * adapters are built the same way.
     */
    private val nullableListOfTraktMovieDtoAdapter: JsonAdapter<List<TraktMovieDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TraktMovieDto::class.java),
            emptySet(),
            "movies",
        )

    private val nullableListOfTraktShowDtoAdapter: JsonAdapter<List<TraktShowDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TraktShowDto::class.java),
            emptySet(),
            "shows",
        )

    private val nullableListOfTraktListSeasonDtoAdapter: JsonAdapter<List<TraktListSeasonDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TraktListSeasonDto::class.java),
            emptySet(),
            "seasons",
        )

    private val nullableListOfTraktEpisodeDtoAdapter: JsonAdapter<List<TraktEpisodeDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TraktEpisodeDto::class.java),
            emptySet(),
            "episodes",
        )

    private val nullableListOfTraktListPersonDtoAdapter: JsonAdapter<List<TraktListPersonDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TraktListPersonDto::class.java),
            emptySet(),
            "people",
        )

    @Volatile
    private var constructorRef: Constructor<TraktListMutationNotFoundDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TraktListMutationNotFoundDto)"

    override fun fromJson(reader: JsonReader): TraktListMutationNotFoundDto? {
        var movies: List<TraktMovieDto>? = null
        var shows: List<TraktShowDto>? = null
        var seasons: List<TraktListSeasonDto>? = null
        var episodes: List<TraktEpisodeDto>? = null
        var people: List<TraktListPersonDto>? = null
        // Each key present clears its bit, whatever its value; unseen keys keep their bits set so
        // the constructor can default them.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    movies = nullableListOfTraktMovieDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    shows = nullableListOfTraktShowDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    seasons = nullableListOfTraktListSeasonDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    episodes = nullableListOfTraktEpisodeDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    people = nullableListOfTraktListPersonDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // selectName gives -1 for a key outside options and leaves the name unread, so
                    // the name must be skipped before the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 means all five low bits were cleared, so every key was present. Because every
        // parameter defaults to null, a missing key and an explicit null produce the same object;
        // only the constructor path differs.
        if (mask0 == -32) {
            return TraktListMutationNotFoundDto(
                movies = movies,
                shows = shows,
                seasons = seasons,
                episodes = episodes,
                people = people,
            )
        }
        // The parameter types must match the default-arguments constructor exactly: five List
        // types, the primitive int mask, and then the marker class. The result is cached so
        // reflection runs at most once per adapter, except when threads race.
        val constructor = constructorRef
            ?: TraktListMutationNotFoundDto::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The trailing null fills the marker parameter. mask0 tells the constructor which lists to
        // replace with their null defaults.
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
     * Rejects a null value_ with a NullPointerException. Otherwise it writes the five keys in a
     * fixed order, passing each list, null or not, to its nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TraktListMutationNotFoundDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("movies")
        nullableListOfTraktMovieDtoAdapter.toJson(writer, value_.movies)
        writer.name("shows")
        nullableListOfTraktShowDtoAdapter.toJson(writer, value_.shows)
        writer.name("seasons")
        nullableListOfTraktListSeasonDtoAdapter.toJson(writer, value_.seasons)
        writer.name("episodes")
        nullableListOfTraktEpisodeDtoAdapter.toJson(writer, value_.episodes)
        writer.name("people")
        nullableListOfTraktListPersonDtoAdapter.toJson(writer, value_.people)
        writer.endObject()
    }
}
