/*
 * Fetches this week's trending posters from the TMDB API and shows them as a fixed grid, with the
 * caller's background drawn on top. Posters are fetched at most once per process. The producer
 * starts from the list held in LoginPosterCache and ends early when that list is not empty, so a
 * second login screen needs no request. A missing key, or any network or JSON failure, gives an
 * empty list, and then only the background is drawn.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Posters of the login wall, kept for the process so a second login screen shows them at once. */
object LoginPosterCache {
    /**
     * Set to true only after a fetch that returned at least one poster. It is set to false when
     * the fetch came back empty.
     */
    var imagesPreloaded: Boolean = false
    var posterUrls: List<String> = emptyList()
}

/** A wall of TMDB trending posters (when the panel gives a TMDB key), with [background] drawn over it. */
@Composable
fun LoginPosterWall(tmdbApiKey: String?, background: @Composable () -> Unit) {
    // The state is remembered apart from its key. A new key restarts the producer with the value
    // already held, so posters that are already shown are kept.
    val posters by produceState(LoginPosterCache.posterUrls, tmdbApiKey) {
        // No request is made without a usable key, or when posters are already shown or cached.
        if (tmdbApiKey.isNullOrBlank() || value.isNotEmpty()) return@produceState
        value = withContext(Dispatchers.IO) {
            runCatching {
                val key = URLEncoder.encode(tmdbApiKey, "UTF-8")
                // Only poster paths that start with "/" are kept, each added to the w342 image
                // base. Entries without a path give an empty string and are dropped by mapNotNull.
                val results = JSONObject(URL("https://api.themoviedb.org/3/trending/all/week?api_key=$key").readText())
                    .getJSONArray("results")
                (0 until results.length()).mapNotNull { i ->
                    results.getJSONObject(i).optString("poster_path").takeIf { it.startsWith("/") }
                        ?.let { "https://image.tmdb.org/t/p/w342$it" }
                }
            }.getOrDefault(emptyList())
        }
        // An empty result is stored as well. The cache therefore stays empty, and the next screen
        // with a key tries the request again.
        LoginPosterCache.posterUrls = value
        LoginPosterCache.imagesPreloaded = value.isNotEmpty()
    }
    Box(Modifier.fillMaxSize()) {
        if (posters.isNotEmpty()) {
            // Adaptive columns fit as many cells of at least 120dp as the width allows. Scrolling
            // is off because the grid only serves as a backdrop.
            LazyVerticalGrid(columns = GridCells.Adaptive(120.dp), modifier = Modifier.fillMaxSize(), userScrollEnabled = false) {
                items(posters) { url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier.aspectRatio(2f / 3f),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        // Composed after the grid inside the same Box, so it is drawn over the posters.
        background()
    }
}
