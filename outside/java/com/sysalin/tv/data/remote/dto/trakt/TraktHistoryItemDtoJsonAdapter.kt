/*
 * Converts one Trakt history entry between JSON and TraktHistoryItemDto, covering an id, a watched
 * time, an action and optional movie, show and episode objects. fromJson walks the object's keys,
 * sends each known key to its nested adapter and clears that key's bit in a six-bit mask. Unknown
 * keys are skipped. When all six keys were present it calls the constructor directly. Otherwise it
 * calls the cached default-argument constructor, which applies defaults wherever a bit is still
 * set. toJson writes all six keys in a fixed order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktHistoryItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TraktHistoryItemDto>() {
    /**
     * Branch indexes 0 to 5 follow this order, so a new key must be appended here and given a
     * matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "watched_at", "action", "movie", "show", "episode")

    /**
     * Boxed Long, so a null or absent id is accepted.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * One string adapter serves both watched_at and action, because they share the same type and
     * qualifiers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "watchedAt")

    private val nullableTraktMovieDtoAdapter: JsonAdapter<TraktMovieDto?> =
        moshi.adapter(TraktMovieDto::class.java, emptySet(), "movie")

    private val nullableTraktShowDtoAdapter: JsonAdapter<TraktShowDto?> =
        moshi.adapter(TraktShowDto::class.java, emptySet(), "show")

    private val nullableTraktEpisodeDtoAdapter: JsonAdapter<TraktEpisodeDto?> =
        moshi.adapter(TraktEpisodeDto::class.java, emptySet(), "episode")

    @Volatile
    private var constructorRef: Constructor<TraktHistoryItemDto>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TraktHistoryItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TraktHistoryItemDto {
        var id: Long? = null
        var watchedAt: String? = null
        var action: String? = null
        var movie: TraktMovieDto? = null
        var show: TraktShowDto? = null
        var episode: TraktEpisodeDto? = null
        // Each property read clears its bit; the synthetic constructor applies defaults for set bits.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    watchedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // movie, show and episode are decoded on their own. Nothing here checks which
                    // of them belong together for a given entry.
                    movie = nullableTraktMovieDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    show = nullableTraktShowDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    episode = nullableTraktEpisodeDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                else -> {
                    // Consumes the unrecognised name and its whole value, including nested
                    // objects, before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is ~0x3F, meaning all six keys were read. Example: an entry with only "id" and
        // "action" leaves -1 and ~0x5 = -6, so watchedAt, movie, show and episode keep their bits
        // and take defaults.
        if (mask0 == -64) {
            return TraktHistoryItemDto(
                id = id,
                watchedAt = watchedAt,
                action = action,
                movie = movie,
                show = show,
                episode = episode,
            )
        }
        // The parameter list must match the DTO's property order and types, followed by the int
        // mask and the marker.
        val localConstructor = this.constructorRef
            ?: TraktHistoryItemDto::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                TraktMovieDto::class.java,
                TraktShowDto::class.java,
                TraktEpisodeDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. The mask tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(id, watchedAt, action, movie, show, episode, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: TraktHistoryItemDto?) {
        if (value_ === null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always named. Whether a null value appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("watched_at")
        nullableStringAdapter.toJson(writer, value_.watchedAt)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("movie")
        nullableTraktMovieDtoAdapter.toJson(writer, value_.movie)
        writer.name("show")
        nullableTraktShowDtoAdapter.toJson(writer, value_.show)
        writer.name("episode")
        nullableTraktEpisodeDtoAdapter.toJson(writer, value_.episode)
        writer.endObject()
    }
}
