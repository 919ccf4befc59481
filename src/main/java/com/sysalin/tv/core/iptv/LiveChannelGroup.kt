package com.sysalin.tv.core.iptv

/**
 * One live channel as the lists show it: the list's variants of one channel ("Esporte Um SD",
 * "… HD", "… FHD", "… FHD H265") under the name they share. [preferred] is the variant the lists
 * open and key by, the first one of the list.
 */
data class LiveChannelGroup(val name: String, val preferred: IptvItem, val variants: List<IptvItem>)

// A quality or codec tag standing as a word of a channel's name, bare or in brackets: HD, [FHD], (H.265).
private val VARIANT_TAG =
    Regex("""(?<![\p{L}\p{N}])[\[(]?(FHD|FULL ?HD|UHD|4K|HD|SD|H\.?265|HEVC)[\])]?(?![\p{L}\p{N}])""", RegexOption.IGNORE_CASE)

/** The name's tags, written one way: FHD, 4K, HD, SD, H265. */
private fun variantTags(name: String): List<String> = VARIANT_TAG.findAll(name).map {
    when (val tag = it.groupValues[1].uppercase().replace(" ", "").replace(".", "")) {
        "FULLHD" -> "FHD"
        "UHD" -> "4K"
        "HEVC" -> "H265"
        else -> tag
    }
}.toList()

/** The name without its tags: "Esporte Um FHD H265" → "Esporte Um". */
private fun channelBaseName(name: String): String =
    name.replace(VARIANT_TAG, " ").replace(Regex("\\s+"), " ").trim(' ', '-', '|', ':').ifEmpty { name.trim() }

/** The quality a channel's name tells: "4K", "FHD", "HD", "SD", or "Padrão" when it tells none. */
fun channelQuality(name: String): String {
    val tags = variantTags(name)
    return listOf("4K", "FHD", "HD", "SD").firstOrNull { it in tags } ?: "Padrão"
}

/** A variant's label in the quality choice: its quality, and H.265 when it is so encoded ("FHD H.265"). */
fun channelVariantLabel(name: String): String =
    channelQuality(name) + if ("H265" in variantTags(name)) " H.265" else ""

/**
 * The live channels in list order, each channel's variants (names equal but for their tags) as one
 * group named without the tags, in the order of its first variant. A channel with one variant keeps
 * its own name. Without [groupVariants] each item is a group of its own.
 */
fun groupLiveChannels(items: List<IptvItem>, groupVariants: Boolean = true): List<LiveChannelGroup> {
    if (!groupVariants) return items.map { LiveChannelGroup(it.name, it, listOf(it)) }
    return items.groupBy { channelBaseName(it.name).lowercase() }.values.map { variants ->
        val name = if (variants.size == 1) variants[0].name else channelBaseName(variants[0].name)
        LiveChannelGroup(name, variants[0], variants)
    }
}
