package com.vellenix.plus

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's one YouTube player: plays a queue of videos in an ExoPlayer that outlives the player
 * screens, so that on a phone the mini player keeps showing and steering it after the screen closes.
 * Its queue, position and streams are Compose state for the screens that show them.
 */
object YoutubePlaybackController {
    data class Track(val videoId: String, val title: String, val channel: String, val thumb: String?)

    var player: ExoPlayer? = null
        private set
    var queue by mutableStateOf(emptyList<Track>())
        private set
    var index by mutableIntStateOf(0)
        private set

    /** The current video's streams once loaded; null while loading or when it has none. */
    var playback by mutableStateOf<YoutubeInnerTube.YtPlayback?>(null)
        private set
    private val scope = MainScope()
    private var load: Job? = null

    val isActive: Boolean get() = player != null && current() != null
    val isPlaying: Boolean get() = player?.isPlaying == true

    fun current(): Track? = queue.getOrNull(index)

    fun durationMs(): Long = player?.duration?.takeIf { it > 0 } ?: 0L

    fun positionMs(): Long = player?.currentPosition ?: 0L

    /** The queue and its start that a player screen was opened with (its extras youtube_*). */
    fun queueOf(intent: Intent): Pair<List<Track>, Int> {
        val ids = intent.getStringArrayListExtra("youtube_queue_ids")
            ?: return listOf(
                Track(
                    intent.getStringExtra("youtube_video_id").orEmpty(), intent.getStringExtra("youtube_title").orEmpty(),
                    intent.getStringExtra("youtube_channel").orEmpty(), intent.getStringExtra("youtube_thumb"),
                ),
            ) to 0
        val titles = intent.getStringArrayListExtra("youtube_queue_titles")
        val channels = intent.getStringArrayListExtra("youtube_queue_channels")
        val thumbs = intent.getStringArrayListExtra("youtube_queue_thumbs")
        return ids.mapIndexed { i, id ->
            Track(id, titles?.getOrNull(i).orEmpty(), channels?.getOrNull(i).orEmpty(), thumbs?.getOrNull(i))
        } to intent.getIntExtra("youtube_queue_index", 0)
    }

    /** Plays [tracks] from [at] and gives the player; the video already playing goes on where it is. */
    fun play(context: Context, tracks: List<Track>, at: Int): ExoPlayer {
        val app = context.applicationContext
        val exo = player ?: ExoPlayer.Builder(app).build().also { created ->
            player = created
            created.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED && index < queue.lastIndex) select(app, index + 1)
                }
            })
        }
        val same = current()?.videoId == tracks.getOrNull(at)?.videoId
        queue = tracks
        if (same) index = at else select(app, at)
        return exo
    }

    /** Loads the streams of the queue's video at [at] and plays it. */
    fun select(context: Context, at: Int) {
        index = at
        playback = null
        load?.cancel()
        player?.clearMediaItems()
        val track = current() ?: return
        load = scope.launch {
            val result = withContext(Dispatchers.IO) { runCatching { YoutubeInnerTube.playback(context, track.videoId) }.getOrNull() }
            playback = result
            val source = runCatching {
                when (val s = result?.stream) {
                    is YoutubeInnerTube.YtStream.Hls -> source(context, s.url, MimeTypes.APPLICATION_M3U8)
                    is YoutubeInnerTube.YtStream.Dash -> source(context, s.url, MimeTypes.APPLICATION_MPD)
                    is YoutubeInnerTube.YtStream.Progressive -> source(context, s.url)
                    is YoutubeInnerTube.YtStream.Adaptive -> MergingMediaSource(source(context, s.videoUrl), source(context, s.audioUrl))
                    null -> null
                }
            }.getOrNull() ?: return@launch
            player?.run {
                setMediaSource(source)
                prepare()
                play()
            }
        }
    }

    /** Goes on from where the current video is, in its video-only stream of [height] with the audio. */
    fun setQuality(context: Context, height: Int) {
        val streams = playback ?: return
        val video = streams.videoFormats.firstOrNull { it.height == height } ?: return
        val audio = streams.audioUrl ?: return
        player?.run {
            setMediaSource(MergingMediaSource(source(context, video.url), source(context, audio)), currentPosition)
            prepare()
            play()
        }
    }

    fun togglePlayPause() {
        player?.let { if (it.isPlaying) it.pause() else it.play() }
    }

    fun stop(context: Context) {
        load?.cancel()
        player?.release()
        player = null
        queue = emptyList()
        playback = null
    }

    /** Opens the phone's player screen on the queue being played. */
    fun openPlayer(context: Context) {
        val track = current() ?: return
        context.startActivity(
            Intent(context, YoutubeMobilePlayerActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("youtube_video_id", track.videoId)
                .putExtra("youtube_title", track.title)
                .putExtra("youtube_channel", track.channel)
                .putExtra("youtube_thumb", track.thumb)
                .putExtra("youtube_queue_index", index)
                .putStringArrayListExtra("youtube_queue_ids", ArrayList(queue.map { it.videoId }))
                .putStringArrayListExtra("youtube_queue_titles", ArrayList(queue.map { it.title }))
                .putStringArrayListExtra("youtube_queue_channels", ArrayList(queue.map { it.channel }))
                .putStringArrayListExtra("youtube_queue_thumbs", ArrayList(queue.map { it.thumb.orEmpty() })),
        )
    }

    private fun source(context: Context, url: String, mimeType: String? = null): MediaSource =
        DefaultMediaSourceFactory(context).createMediaSource(MediaItem.Builder().setUri(url).setMimeType(mimeType).build())
}
