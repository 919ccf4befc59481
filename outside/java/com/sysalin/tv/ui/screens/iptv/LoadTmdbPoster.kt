/*
 * Fetches a TMDB poster into shared Compose state once the grid has settled, and skips the fetch
 * whenever a value is already stored.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamRepository

/** Looks up a TMDB poster for an item that needs one, once the grid has settled. */
suspend fun loadTmdbPoster(needsTmdb: Boolean, repository: XtreamRepository, kind: IptvKind, item: IptvItem, tmdbPoster: MutableState<String?>, gridSettled: MutableState<Boolean>) {
  if (!needsTmdb || tmdbPoster.value != null || !gridSettled.value) return
  val poster = repository.tmdbPoster(kind, item)
  // A miss stores an empty string, which is non-null, so later calls return early instead of
  // retrying the lookup.
  tmdbPoster.value = poster ?: ""
}
