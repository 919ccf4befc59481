package com.sysalin.tv.music

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.media3.common.Player
import com.sysalin.tv.AppDriver
import com.vellenix.plus.music.data.YtMusicRepository
import com.vellenix.plus.music.data.model.Song
import com.vellenix.plus.music.playback.MusicPlaybackController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The music section, from the sidebar after a login, on the stand-in's songs: shelves, search with suggestions, the queue and the player's actions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MusicTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = AppDriver(rule)
    private val controller = MusicPlaybackController
    private val state get() = controller.state.value

    @After fun close() = app.scenario.close()

    /** Lets the app's threads and its main looper run until [done]. */
    private fun until(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(100); rule.mainClock.advanceTimeBy(100); rule.waitForIdle() }
        throw AssertionError("timed out; player: $state")
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) =
        rule.onAllNodes((hasText(text) or hasContentDescription(text)) and hasClickAction()).onFirst().performClick()

    private fun ids() = state.queue.map { it.videoId }

    @Test fun shelvesSearchWithSuggestionsAndQueue() {
        app.login()
        app.click("Música")
        until { shown("Tocadas recentemente") && shown("Escolhas rápidas") }
        // The section's tab, beside the sidebar's "Buscar".
        rule.onAllNodes(hasText("Buscar") and hasClickAction())[1].performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("lua")
        until { shown("lua de itapuã") }
        rule.onNode(hasSetTextAction()).performTextReplacement("corvos")
        until { shown("os corvos elétricos") && !shown("lua de itapuã") }
        click("os corvos elétricos")
        until { shown("Estrada 101") }
        click("Estrada 101")
        // The song, then its radio: its genre first, the song itself once.
        until { state.queue.size > 1 }
        assertEquals(listOf("rock-02", "rock-01", "rock-03"), ids().take(3))
        assertEquals(ids().distinct(), ids())
        assertEquals("2:59", state.currentSong?.durationText)
        click("Pausar")
        assertFalse(state.isPlaying)
        click("Tocar")
        click("Próxima")
        assertEquals("rock-01", state.currentSong?.videoId)
        // The bar's title, below the search's rows, opens the queue.
        rule.onAllNodes(hasText("Asfalto Quente") and hasClickAction()).onLast().performClick()
        until { shown("Fila") && shown("Neon na Chuva") }
        // ExoPlayer opened the song's audio, asking the service for its address: the history holds it.
        until { runBlocking { YtMusicRepository.homeRecentlyPlayed() }.getOrNull()?.items?.first()?.videoId == "rock-01" }
    }

    @Test fun nextPreviousShuffleAndRepeatFollowThePlayer() {
        app.start()
        app.scenario.onActivity { controller.playSongWithRadio(it, Song("mpb-01", "Lua de Itapuã", "Tomás Avelar", null)) }
        until { state.queue.size == 10 }
        controller.next()
        assertEquals(1, state.currentIndex)
        controller.previous()
        assertEquals(0, state.currentIndex)
        // Without repeat the last song has no next; repeating the queue wraps to the first.
        controller.playQueueIndex(9)
        controller.next()
        assertEquals(9, state.currentIndex)
        controller.cycleRepeatMode()
        assertEquals(Player.REPEAT_MODE_ALL, state.repeatMode)
        controller.next()
        assertEquals(0, state.currentIndex)
        // Shuffle keeps the queue's order and plays the others in another order, each once a round.
        controller.toggleShuffle()
        assertTrue(state.shuffle)
        val order = (1..9).map { controller.next(); state.currentIndex }
        assertEquals((1..9).toSet(), order.toSet())
        assertNotEquals((1..9).toList(), order)
        controller.toggleShuffle()
        controller.cycleRepeatMode()
        assertEquals(Player.REPEAT_MODE_ONE, state.repeatMode)
        controller.cycleRepeatMode()
        assertEquals(Player.REPEAT_MODE_OFF, state.repeatMode)
        // Removing a song before the current one keeps the current song playing.
        val current = state.currentSong
        controller.removeFromQueue(0)
        assertEquals(9, state.queue.size)
        assertEquals(current, state.currentSong)
    }
}
