package com.sysalin.tv.ui.navigation

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import com.sysalin.tv.core.iptv.FootballMatch
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamRepository
import kotlinx.coroutines.CancellationException

/**
 * Reads the match's listed channels ([FootballMatch.channel]), finds a
 * matching channel in Live TV and opens the player for it.
 *
 * Best-effort only: no match, or any failure while loading the lists,
 * leaves the user on the match list with a toast.
 */
internal suspend fun openFootballMatchOnIptv(
    match: FootballMatch,
    context: Context,
    xtream: XtreamRepository,
    navController: NavHostController,
) {
    // A match may list several channels separated by bullets, commas or
    // semicolons; a single channel name is just a list with one entry.
    val labels = match.channel.split("•", ",", ";")
        .map { it.trim().lowercase() }
        .filter { it.isNotBlank() }
    // Empty when the channel field is blank or holds only separators.
    if (labels.isEmpty()) {
        Toast.makeText(context, "Canal não informado para este jogo.", Toast.LENGTH_SHORT).show()
        return
    }

    // Scans Live categories until one has an item matching ANY listed
    // label (case-insensitive substring match, in either direction).
    val found: Pair<String, String>? = try {
        val categories = xtream.categories(IptvKind.LIVE)
        var channelAndCategory: Pair<String, String>? = null
        for (category in categories) {
            val items = xtream.items(IptvKind.LIVE, category.id)
            // The first matching item in the first matching category wins; no closer match is
            // sought.
            val item = items.firstOrNull { iptv ->
                val name = iptv.name.lowercase()
                // Matching works both ways, so label "sportv" finds item "SporTV 2 HD", and label
                // "sportv 2 hd" finds item "SporTV".
                labels.any { label -> name.contains(label) || label.contains(name) }
            }
            if (item != null) {
                channelAndCategory = item.id to category.id
                break
            }
        }
        channelAndCategory
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    if (found != null) {
        navController.navigate(Screen.IptvLivePlayerFromFootball.createRoute(found.first, found.second))
    } else {
        Toast.makeText(context, "Canal não encontrado na lista IPTV.", Toast.LENGTH_SHORT).show()
    }
}
