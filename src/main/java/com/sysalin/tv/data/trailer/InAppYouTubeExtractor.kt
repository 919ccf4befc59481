package com.sysalin.tv.data.trailer

import android.content.Context
import android.net.Uri
import com.vellenix.plus.YoutubeInnerTube

/** Turns a YouTube watch URL into a playable source for the home's trailers, through the app's innertube client. */
class InAppYouTubeExtractor(private val context: Context) {
    /** The video to play and, when the video stream carries no sound, the audio to play beside it. */
    data class PlaybackSource(val videoUrl: String, val audioUrl: String?)

    /**
     * The tallest video-only stream no taller than [maxHeight] with the audio stream, else the
     * video's single stream; null when the URL names no video or the video has no playable stream.
     */
    fun extractPlaybackSource(url: String, maxHeight: Int): PlaybackSource? {
        val videoId = Uri.parse(url).getQueryParameter("v")?.takeIf { it.isNotBlank() } ?: return null
        val playback = runCatching { YoutubeInnerTube.playback(context, videoId) }.getOrNull() ?: return null
        val video = playback.videoFormats.filter { it.height <= maxHeight }.maxByOrNull { it.height }
        if (video != null && playback.audioUrl != null) return PlaybackSource(video.url, playback.audioUrl)
        return when (val stream = playback.stream) {
            is YoutubeInnerTube.YtStream.Adaptive -> PlaybackSource(stream.videoUrl, stream.audioUrl)
            is YoutubeInnerTube.YtStream.Hls -> PlaybackSource(stream.url, null)
            is YoutubeInnerTube.YtStream.Dash -> PlaybackSource(stream.url, null)
            is YoutubeInnerTube.YtStream.Progressive -> PlaybackSource(stream.url, null)
            null -> null
        }
    }
}
