package com.sysalin.tv.core.iptv

/**
 * A channel, movie or series of a list. [id] is the [XtreamId.contentId]; [categoryIds] are the
 * server's categories holding it; [extension] is the container of a movie or episode.
 */
data class IptvItem(
    val id: String,
    val name: String,
    val image: String?,
    val year: String?,
    val rating: Float?,
    val categoryIds: Set<String>,
    val extension: String? = null,
)

data class IptvCategory(val id: String, val name: String)

/**
 * Names one stream of one list: the content id "xtream:<server key>:<kind id>:<stream id>". The
 * server key may itself hold colons, so parsing reads the last two parts first.
 */
data class XtreamId(val serverKey: String, val kind: IptvKind, val streamId: String) {
    val contentId: String get() = "xtream:$serverKey:${kind.id}:$streamId"

    companion object {
        fun parse(id: String): XtreamId? {
            val rest = id.takeIf { it.startsWith("xtream:") }?.removePrefix("xtream:") ?: return null
            val streamId = rest.substringAfterLast(':', "")
            val head = rest.substringBeforeLast(':', "")
            val kind = IptvKind.entries.firstOrNull { it.id == head.substringAfterLast(':') } ?: return null
            val serverKey = head.substringBeforeLast(':', "")
            return if (serverKey.isEmpty() || streamId.isEmpty()) null else XtreamId(serverKey, kind, streamId)
        }
    }
}
