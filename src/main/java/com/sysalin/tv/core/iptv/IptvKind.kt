package com.sysalin.tv.core.iptv

/**
 * The three kinds of an Xtream catalogue: [id] names the kind in content ids and stream paths,
 * [label] is its title on screen and [itemsAction] is the player_api action listing its items.
 */
enum class IptvKind(val id: String, val label: String, val itemsAction: String) {
    LIVE("live", "Canais", "get_live_streams"),
    MOVIE("movie", "Filmes", "get_vod_streams"),
    SERIES("series", "Séries", "get_series"),
}
