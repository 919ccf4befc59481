package com.vellenix.plus

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView

/**
 * The TV's YouTube player: plays the video of the extras youtube_* (and its queue) full screen, with
 * the player's own controls, its title and channel, and the queue's previous and next videos.
 */
class YoutubePlayerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (tracks, at) = YoutubePlaybackController.queueOf(intent)
        val player = YoutubePlaybackController.play(this, tracks, at)
        setContent {
            val controller = YoutubePlaybackController
            val track = controller.current()
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                AndroidView({ PlayerView(it).apply { this.player = player } }, Modifier.fillMaxSize())
                Column(Modifier.padding(32.dp)) {
                    Text(track?.title.orEmpty(), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Text(track?.channel.orEmpty(), color = Color(0xFFB0B2B8), fontSize = 16.sp)
                }
                Row(Modifier.align(Alignment.TopEnd).padding(32.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (controller.index > 0) Action("Anterior") { controller.select(this@YoutubePlayerActivity, controller.index - 1) }
                    if (controller.index < controller.queue.lastIndex) {
                        Action("Próximo") { controller.select(this@YoutubePlayerActivity, controller.index + 1) }
                    }
                }
            }
        }
    }

    @Composable
    private fun Action(text: String, onClick: () -> Unit) {
        Text(
            text,
            Modifier.background(Color(0xCC303238), CircleShape).clickable(onClick = onClick).padding(horizontal = 15.dp, vertical = 9.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /** A TV has no mini player: leaving the screen ends playback. */
    override fun onDestroy() {
        if (isFinishing) YoutubePlaybackController.stop(this)
        super.onDestroy()
    }
}
