package com.sysalin.tv.ui.screens.home

import android.view.KeyEvent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import com.sysalin.tv.AppDriver
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamId
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The home after a login, from the Xtream stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = AppDriver(rule)

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvHomeShowsTheBigCategoriesAndTheFocusedCardsMetadataAndOpensIt() {
        app.login()
        app.waitForText("Fuga em Alta Velocidade")
        // The rows come one at a time: the remote is pressed once the home has logged that it loaded them all.
        rule.waitUntil(10_000) { ShadowLog.getLogsForTag("IptvPerf").any { it.msg.startsWith("início pronto") } }
        // The first category of each kind, Comédia (3 movies) and Documentários (2 series), has no
        // more than 10 items: the one TV row of each kind is the next one, Ação and Drama.
        rule.onAllNodesWithText("Comédia").assertCountEquals(0)
        // The first movie holds the focus; down goes to the series row, whose first card's details show.
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.waitForText("Duas famílias disputam uma fazenda")
        app.waitForText("Drama")
        rule.onAllNodesWithText("Documentários").assertCountEquals(0)
        // OK opens the series' detail (its hero fills the screen, with the back button over it).
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Voltar").fetchSemanticsNodes().isNotEmpty() }
        app.waitForText("Herança de Sangue")
    }

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun failingServerShowsRetryAndTheRetriedServersCardsShowTheirMetadata() {
        app.login()
        app.waitForText("Fuga em Alta Velocidade")
        val session = app.session()!!
        val server = session.activeServer!!
        fun useServer(baseUrl: String) = app.scenario.onActivity {
            it.iptvSessionStore.save(session.copy(servers = session.servers + server.copy(key = "outra", baseUrl = baseUrl), activeServerKey = "outra"))
        }
        useServer("http://localhost:1")
        app.waitForText("Tentar novamente")
        rule.onAllNodesWithText("Fuga em Alta Velocidade").assertCountEquals(0)
        useServer(server.baseUrl)
        app.click("Tentar novamente")
        app.waitForText("Fuga em Alta Velocidade")
        // A card focused on the server now active gets its details, as on the first one.
        app.waitUntilLoaded(XtreamId("outra", IptvKind.SERIES, "2001"))
        rule.waitForIdle()
        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        app.waitForText("Duas famílias disputam uma fazenda")
    }

    @Test @Config(qualifiers = "w360dp-h780dp-port")
    fun phoneHomeShowsTheHeroAndRows() {
        app.login()
        app.waitForText("Assistir")
        app.waitForText("Ação")
        app.waitForText("Drama")
    }

    @Test @Config(qualifiers = "w360dp-h780dp-port")
    fun aMoviePlayedFromItsDetailContinuesFromTheHomesRow() {
        app.login()
        app.click("Filmes")
        app.waitForText("Fuga em Alta Velocidade")
        app.click("Fuga em Alta Velocidade")
        app.waitForText("Direção")
        app.click("Assistir")
        app.key(KeyEvent.KEYCODE_BACK)
        app.click("Início")
        app.waitForText("Continuar assistindo")
        // The card names its kind under the title; it opens the movie's detail again.
        app.click("Filme")
        app.waitForText("01:52:00")
    }
}
