package com.sysalin.tv.core.iptv

import android.util.JsonReader
import android.util.JsonToken
import java.io.IOException
import java.io.Reader

/**
 * One kind's catalogue bucketed by category, built at [builtAt] (epoch ms). [counts] leaves out
 * titles that parental control hides; [rawCounts] counts them all.
 */
class IptvCatalogIndex(val kind: IptvKind, val builtAt: Long, val byCategory: Map<String, List<IptvItem>>) {
    val counts: Map<String, Int> = byCategory.mapValues { (_, items) -> items.count { !ParentalControl.isAdult(it.name) } }
    val rawCounts: Map<String, Int> = byCategory.mapValues { it.value.size }

    companion object {
        /**
         * Reads an Xtream item list (get_live_streams, get_vod_streams or get_series) one item at a
         * time, handing each on with the categories it belongs to. Items without an id are skipped.
         */
        fun parse(reader: Reader, kind: IptvKind, serverKey: String, onItem: (IptvItem, Set<String>) -> Unit) {
            val json = JsonReader(reader)
            // An object here is the server refusing the account ({"user_info":{"auth":0}}).
            if (json.peek() != JsonToken.BEGIN_ARRAY) throw IOException("O servidor IPTV recusou a lista.")
            json.beginArray()
            while (json.hasNext()) {
                val fields = HashMap<String, String>()
                val listed = ArrayList<String>()
                json.beginObject()
                while (json.hasNext()) {
                    val name = json.nextName()
                    if (name == "category_ids" && json.peek() == JsonToken.BEGIN_ARRAY) {
                        json.beginArray()
                        while (json.hasNext()) json.text()?.let(listed::add)
                        json.endArray()
                    } else {
                        json.text()?.takeIf { it.isNotBlank() }?.let { fields[name] = it }
                    }
                }
                json.endObject()
                val streamId = fields["stream_id"] ?: fields["series_id"] ?: continue
                val categories = (listOfNotNull(fields["category_id"]) + listed).toSet()
                val item = IptvItem(
                    id = XtreamId(serverKey, kind, streamId).contentId,
                    name = fields["name"].orEmpty(),
                    image = fields["stream_icon"] ?: fields["cover"],
                    year = fields["year"] ?: (fields["releaseDate"] ?: fields["releasedate"])?.let { Regex("\\d{4}").find(it)?.value },
                    rating = fields["rating"]?.toFloatOrNull(),
                    categoryIds = categories,
                    extension = fields["container_extension"],
                )
                onItem(item, categories)
            }
            json.endArray()
        }

        /** A scalar as text (numbers too, as Xtream servers mix them); null for null, objects and arrays. */
        private fun JsonReader.text(): String? = when (peek()) {
            JsonToken.STRING, JsonToken.NUMBER -> nextString()
            JsonToken.BOOLEAN -> nextBoolean().toString()
            JsonToken.NULL -> nextNull().let { null }
            else -> skipValue().let { null }
        }
    }
}
