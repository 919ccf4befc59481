/*
 * Names each destination by a route pattern whose braces mark arguments. Routes that take
 * arguments build real paths through createRoute, which URI-encodes each id so that reserved
 * characters cannot split a path segment or end a query value.
 */
package com.sysalin.tv.ui.navigation

import android.net.Uri
import com.sysalin.tv.core.iptv.IptvKind

/** The app's routes. */
sealed class Screen(val route: String) {
    data object Home : Screen("home")
    data object Football : Screen("football")
    data object Payments : Screen("payments")
    data object Search : Screen("search")
    data object Settings : Screen("settings")
    data object Youtube : Screen("youtube")
    data object Music : Screen("music")

    /** Live channels, movies or series, optionally opened at a category (and a channel). */
    data object IptvCatalog : Screen("iptv/{kind}?category={categoryId}&channel={channelId}") {
        /**
         * With no category and no channel, the joined list is just "?", which takeIf drops, so the
         * result is "iptv/LIVE". With category "5" and channel "a b", the result is
         * "iptv/LIVE?category=5&channel=a%20b".
         */
        fun createRoute(kind: IptvKind, categoryId: String? = null, channelId: String? = null): String =
            "iptv/${kind.name}" + listOfNotNull(
                categoryId?.let { "category=${Uri.encode(it)}" },
                channelId?.let { "channel=${Uri.encode(it)}" },
            ).joinToString("&", prefix = "?").takeIf { it != "?" }.orEmpty()
    }

    data object IptvLivePlayer : Screen("iptv_live/{channelId}/{categoryId}") {
        fun createRoute(channelId: String, categoryId: String) = "iptv_live/${Uri.encode(channelId)}/${Uri.encode(categoryId)}"
    }

    /** The live player opened from a football match. */
    data object IptvLivePlayerFromFootball : Screen("football_live/{channelId}/{categoryId}") {
        fun createRoute(channelId: String, categoryId: String) = "football_live/${Uri.encode(channelId)}/${Uri.encode(categoryId)}"
    }

    /** A movie's or series' detail. */
    data object IptvDetail : Screen("iptv_detail/{kind}/{itemId}") {
        fun createRoute(kind: IptvKind, itemId: String) = "iptv_detail/${kind.name}/${Uri.encode(itemId)}"
    }
}
