/*
 * Serves as an async image painter's error callback, writing each poster failure into one of two
 * Compose states supplied by the caller.
 */
package com.sysalin.tv.ui.screens.iptv

import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import com.sysalin.tv.core.iptv.IptvItem
import com.sysalin.tv.core.iptv.IptvKind

/**
 * Handles a catalogue poster that fails to load: a failing provider image marks the
 * provider as failed; any other failing URL clears the TMDB poster. Live channels
 * are left alone.
 */
class PosterErrorListener(

  private val posterRequest: ImageRequest?,

  private val kind: IptvKind,

  private val imageUrl: String?,

  private val item: IptvItem,

  private val providerFailed: MutableState<Boolean>,

  private val tmdbPoster: MutableState<String?>
) : (AsyncImagePainter.State.Error) -> Unit {

  override fun invoke(error: AsyncImagePainter.State.Error) {
    if (posterRequest == null || kind == IptvKind.LIVE) return
    // Any URL other than the item's own image is treated as the TMDB one, and clearing it to an
    // empty string keeps that state non-null.
    if (imageUrl != item.image) {
      tmdbPoster.value = ""
      return
    }
    providerFailed.value = true
  }
}
