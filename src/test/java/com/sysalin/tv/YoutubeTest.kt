/*
 * Exercises the YouTube section against the local server at StandIns.YOUTUBE_PORT. It covers TV
 * shelves and search from the sidebar, the phone feed's paging and the mobile player, sign-in with
 * a device code, and the trailer extractor's choice of source. Some tests log in through
 * AppDriver. Others launch MainActivity and replace its content with YoutubeScreen alone, with
 * LocalIsPhone set. Scenarios from show and from the player launch are closed after each test, and
 * playback is stopped. Player launches are checked through the Intent Robolectric records as the
 * next started activity.
 */
package com.sysalin.tv

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.data.trailer.InAppYouTubeExtractor
import com.sysalin.tv.ui.screens.youtube.YoutubeScreen
import com.vellenix.plus.YoutubeMobilePlayerActivity
import com.vellenix.plus.YoutubePlaybackController
import com.vellenix.plus.YoutubePlayerActivity
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandIns

/** The YouTube screens, player and sign-in, through the YouTube stand-in. */
@RunWith(RobolectricTestRunner::class)
class YoutubeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Holds the scenarios opened by show and by the player launch, so close() can shut each one.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @Before fun standIns() = StandIns.start()

    @After fun close() {
        scenarios.forEach { it.close() }
        // The controller is reached statically, so playback started by one test is stopped here
        // before the next.
        YoutubePlaybackController.stop(ApplicationProvider.getApplicationContext())
    }

    private fun show(phone: Boolean): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenario ->
            scenarios += scenario
            scenario.onActivity {
                // setContent replaces what MainActivity composed with YoutubeScreen alone, so
                // these tests skip login. LocalIsPhone picks the phone or TV layout.
                it.setContent { CompositionLocalProvider(LocalIsPhone provides phone) { YoutubeScreen() } }
            }
        }

    private fun started(scenario: ActivityScenario<MainActivity>): Intent {
        var intent: Intent? = null
        // nextStartedActivity takes the oldest intent the activity started. The !! fails the test
        // if no player was launched.
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent!!
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Requiring a vertical scroll range picks the vertical list out of any horizontal shelves that
     * can also scroll to a key.
     */
    private fun feed() = rule.onNode(hasScrollToKeyAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    /**
     * Only clickable nodes match, and the first is taken when a title appears more than once.
     */
    private fun click(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvShelvesSearchAndPlayFromTheSidebar() {
        val app = AppDriver(rule)
        app.login()
        app.click("YouTube")
        // Shelves come in any order, and the list keeps its first shown one in place: back to the top.
        rule.waitUntil(10_000) {
            // runCatching lets the first rounds pass while the list is not yet composed.
            runCatching { feed().performScrollToIndex(0) }
            rule.onAllNodesWithText("Recomendados").fetchSemanticsNodes().isNotEmpty()
        }
        waitForText("Bolo de cenoura fofinho em 10 minutos")
        app.type("Buscar vídeos", "gameplay")
        // performImeAction submits the search as the keyboard's action key would.
        rule.onNode(hasSetTextAction()).performImeAction()
        waitForText("Zerando o clássico de plataforma")
        // Two Gameplay matches remain and the feed titles are gone, so the results replace the
        // feed.
        rule.onAllNodesWithText("Gameplay", substring = true).assertCountEquals(2)
        rule.onAllNodesWithText("Samba de roda ao vivo no quintal").assertCountEquals(0)
        rule.onAllNodesWithText("Bolo de cenoura fofinho em 10 minutos").assertCountEquals(0)

        click("Zerando o clássico de plataforma")
        val intent = started(app.scenario)
        assertEquals(YoutubePlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("yt-jogo02", intent.getStringExtra("youtube_video_id"))
        // The player gets the whole result list as its queue, and index 1 is the clicked video's
        // place in it.
        assertEquals(listOf("yt-jogo01", "yt-jogo02", "yt-jogo03"), intent.getStringArrayListExtra("youtube_queue_ids"))
        assertEquals(1, intent.getIntExtra("youtube_queue_index", -1))
    }

    @Test fun phoneFeedPagesAndThePlayerShowsItsQueue() {
        val scenario = show(phone = true)
        waitForText("Bolo de cenoura fofinho em 10 minutos")
        val list = feed()
        list.performScrollToKey("yt-jogo01")
        // The seventh video comes with the second page, once the list nears the first one's end.
        rule.waitUntil(10_000) { runCatching { list.performScrollToKey("yt-jogo02") }.isSuccess }
        click("Zerando o clássico de plataforma")
        val intent = started(scenario)
        assertEquals(YoutubeMobilePlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("yt-jogo02", intent.getStringExtra("youtube_video_id"))

        scenario.close()
        // The player is launched from the exact intent the click produced, so it reads the same
        // extras.
        scenarios += ActivityScenario.launch<YoutubeMobilePlayerActivity>(intent)
        waitForText("Relacionados")
        waitForText("Zona Gamer")
        rule.onAllNodesWithText("Bolo de cenoura fofinho em 10 minutos").assertCountEquals(1)
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Qualidade")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasContentDescription("Qualidade")).performClick()
        waitForText("1080p")
        click("720p")
        // Picking 720p closes the quality menu, so its 1080p entry leaves the tree.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1080p").fetchSemanticsNodes().isEmpty() }
        // The shared controller reports the clicked video as the current one.
        assertEquals("Zerando o clássico de plataforma", YoutubePlaybackController.current()?.title)
    }

    @Test fun signedInPhoneGetsItsSubscriptions() {
        show(phone = true)
        waitForText("Bolo de cenoura fofinho em 10 minutos")
        rule.onNode(hasContentDescription("Conectar conta")).performClick()
        // A code is any text of three groups of three capital letters joined by hyphens.
        val isCode = SemanticsMatcher("a sign-in code") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.matches(Regex("[A-Z]{3}-[A-Z]{3}-[A-Z]{3}")) }
        }
        rule.waitUntil(10_000) { rule.onAllNodes(isCode).fetchSemanticsNodes().isNotEmpty() }
        val code = rule.onAllNodes(isCode).onFirst().fetchSemanticsNode().config[SemanticsProperties.Text].first().text
        // The person enters the code on a phone.
        URL("http://localhost:${StandIns.YOUTUBE_PORT}/activate?user_code=$code").readText()
        // The account's name appearing shows that the sign-in went through.
        waitForText("João Silva")
        click("Concluir")
        click("Inscrições")
        // Under Inscrições the feed reaches yt-esporte02 but cannot reach yt-musica01. Tudo brings
        // yt-musica01 back.
        rule.waitUntil(10_000) { runCatching { feed().performScrollToKey("yt-esporte02") }.isSuccess }
        assertTrue(runCatching { feed().performScrollToKey("yt-musica01") }.isFailure)
        click("Tudo")
        rule.waitUntil(10_000) { runCatching { feed().performScrollToKey("yt-musica01") }.isSuccess }
    }

    /**
     * With a height cap of 720, the extractor must return the h=720 video address with the audio
     * one. An unknown id gives null.
     */
    @Test fun trailerSourceStaysWithinTheHeight() {
        val extractor = InAppYouTubeExtractor(ApplicationProvider.getApplicationContext())
        val base = "http://localhost:${StandIns.YOUTUBE_PORT}/videoplayback?v=yt-trailer01"
        val source = extractor.extractPlaybackSource("https://www.youtube.com/watch?v=yt-trailer01", 720)
        assertEquals(InAppYouTubeExtractor.PlaybackSource("$base&h=720", "$base&audio=1"), source)
        assertNull(extractor.extractPlaybackSource("https://www.youtube.com/watch?v=nao-existe", 1080))
    }
}
