/*
 * Maps one Trakt episode history entry between JSON and TraktUserEpisodeHistoryItemDto, covering
 * id, watched_at, action, show and episode, and skips unknown keys. Nested show and episode
 * objects go to the TraktShowDto and TraktEpisodeDto adapters from the same Moshi instance, so
 * those types must be resolvable there. fromJson clears one mask bit per key found, then picks
 * either the plain constructor or a reflectively found defaults-aware one, which is cached after
 * the first lookup. toJson writes all five keys back under the same JSON names.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TraktUserEpisodeHistoryItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraktUserEpisodeHistoryItemDto>() {
    /**
     * Positions 0 to 4 here drive both the when branches and the bits 0x1 to 0x10 in fromJson, so
     * adding or reordering a key means updating all three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "watched_at", "action", "show", "episode")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by watched_at and action, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "watchedAt")

    private val nullableTraktShowDtoAdapter: JsonAdapter<TraktShowDto?> =
        moshi.adapter(TraktShowDto::class.java, emptySet(), "show")

    private val nullableTraktEpisodeDtoAdapter: JsonAdapter<TraktEpisodeDto?> =
        moshi.adapter(TraktEpisodeDto::class.java, emptySet(), "episode")

    @Volatile
    private var constructorRef: Constructor<TraktUserEpisodeHistoryItemDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TraktUserEpisodeHistoryItemDto)"

    override fun fromJson(reader: JsonReader): TraktUserEpisodeHistoryItemDto? {
        reader.beginObject()
        var id: Long? = null
        var watchedAt: String? = null
        var action: String? = null
        var show: TraktShowDto? = null
        var episode: TraktEpisodeDto? = null
        // Starts with every bit set; each key read clears its own bit, and any bit still set later
        // tells the constructor to use that parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Read as a boxed Long, so an explicit JSON null yields null rather than 0.
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    watchedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    show = nullableTraktShowDtoAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    episode = nullableTraktEpisodeDtoAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFE0 is -1 with the five low bits cleared, meaning every key was present. For
        // example, a body with only id and show gives 0xFFFFFFF6, so watchedAt, action and episode
        // get their defaults through the reflective call.
        if (mask == 0xFFFFFFE0.toInt()) {
            return TraktUserEpisodeHistoryItemDto(
                id = id,
                watchedAt = watchedAt,
                action = action,
                show = show,
                episode = episode,
            )
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply.
        val localConstructor =
            constructorRef
                ?: TraktUserEpisodeHistoryItemDto::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    TraktShowDto::class.java,
                    TraktEpisodeDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // Arguments follow the declared parameter order, then the mask, then null for the trailing
        // marker parameter.
        return localConstructor.newInstance(
            id,
            watchedAt,
            action,
            show,
            episode,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: TraktUserEpisodeHistoryItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether the null properties written below appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("watched_at")
        nullableStringAdapter.toJson(writer, value.watchedAt)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("show")
        nullableTraktShowDtoAdapter.toJson(writer, value.show)
        writer.name("episode")
        nullableTraktEpisodeDtoAdapter.toJson(writer, value.episode)
        writer.endObject()
    }
}
