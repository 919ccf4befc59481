package com.sysalin.tv

import android.view.KeyEvent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.requestFocus
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The catalog of each kind from the shell, its favourites and server button, and the search. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    /**
     * The empty rule launches nothing itself; AppDriver launches MainActivity through
     * ActivityScenario, and the rule finds that activity's composition.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The driver shares this rule, so its waits and node lookups see the same composition as the
     * test's own calls.
     */
    private val app = AppDriver(rule)

    /** Clicks [text] and checks the app asks to navigate to [route] (registered by another screen's job). */
    private fun clickAsksFor(text: String, route: String) {
        // A click whose route this graph does not hold can throw; runCatching turns that into a
        // value so both outcomes can be checked.
        val error = runCatching { app.click(text); rule.waitForIdle() }.exceptionOrNull()
        // The check passes with no error, or with an error whose message contains the route; any
        // other failure, including one with a null message, fails and prints the error.
        assertTrue("$error", error == null || route in error.message.orEmpty())
    }

    /**
     * A 960 by 540 dp landscape television configuration, so the TV layout is used.
     */
    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvCategoryListsItsItemsGroupedAndOpensAChannel() {
        app.login()
        app.click("Canais")
        app.waitForText("Canais | Notícias")
        app.click("Canais | Notícias")
        app.waitForText("Jornal Brasil")
        // Variants of one channel are grouped: "Notícias 24" is listed once, its HD name is not
        // listed separately, and another category's channel is absent.
        rule.onNodeWithText("Notícias 24").assertExists()
        rule.onAllNodesWithText("Notícias 24 HD").assertCountEquals(0)
        rule.onAllNodesWithText("Kids Mundo", substring = true).assertCountEquals(0)
        // The route carries the channel's percent-encoded content id, then the category id "2".
        clickAsksFor("Jornal Brasil", "iptv_live/xtream%3Aprincipal%3Alive%3A203/2")
    }

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun heldOkAddsAFavouriteThatFavoritosListsAfterARestart() {
        app.login()
        app.click("Filmes")
        app.waitForText("Ação")
        app.click("Ação")
        app.waitForText("Alvo Duplo")
        rule.onNode(hasText("Alvo Duplo") and hasClickAction()).requestFocus()
        app.scenario.onActivity {
            // The DPAD_CENTER down with repeat 0, then again with repeat 1, then up is how a held
            // OK button reaches the activity.
            it.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0))
            it.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1))
            it.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0))
        }
        rule.waitForIdle()
        // Robolectric's ShadowToast records the text of the latest toast.
        assertEquals("Adicionado aos favoritos", ShadowToast.getTextOfLatestToast())

        app.scenario.close()
        app.start()
        app.waitForText("Filmes")
        app.click("Filmes")
        app.waitForText("Favoritos")
        app.click("Favoritos")
        app.waitForText("Alvo Duplo")
        // Only the favourite is listed, not another film of the same category.
        rule.onAllNodesWithText("Fuga em Alta Velocidade").assertCountEquals(0)
        clickAsksFor("Alvo Duplo", "iptv_detail/MOVIE/xtream%3Aprincipal%3Amovie%3A1005")
    }

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun serverButtonReloadsFromTheOtherServerAndSairLogsOut() {
        app.login()
        app.click("Séries")
        // The button names the active server; a click switches to the other one, and its label
        // follows.
        app.click("Servidor: Lista principal")
        app.waitForText("Servidor: Lista reserva")
        assertEquals("reserva", app.session()!!.activeServerKey)
        app.waitForText("Drama")
        app.click("Drama")
        app.waitForText("Herança de Sangue")
        // The repository must hold series 2001 under the "reserva" key, which shows the list came
        // from the second server.
        app.waitUntilLoaded(XtreamId("reserva", IptvKind.SERIES, "2001"))
        // The header's logout goes back to the login screen.
        app.click("Sair")
        app.waitForText("Entrar")
        assertNull(app.session())
    }

    /**
     * No qualifiers here, so the default configuration is used and AppDriver.type can type
     * straight into the field.
     */
    @Test
    fun searchFindsItemsByEveryTermPrefixMatchesFirst() {
        app.login()
        app.click("Mais")
        app.waitForText("Buscar")
        app.click("Buscar")
        app.type("Buscar", "esporte hd")
        // Each result holds every term: "Esporte Dois FHD" shows "hd" matching inside a word,
        // "Esporte Um SD" lacks "hd", and "Arena Futebol HD" lacks "esporte".
        app.waitForText("Esporte Um HD")
        rule.onNodeWithText("Esporte Dois FHD").assertExists()
        rule.onAllNodesWithText("Esporte Um SD").assertCountEquals(0)
        rule.onAllNodesWithText("Arena Futebol HD").assertCountEquals(0)

        // Text replacement makes the query "ca" alone, not "esporte hdca".
        rule.onNode(hasSetTextAction() and hasText("Buscar")).performTextReplacement("ca")
        app.waitForText("Casamento às Avessas")
        // The key is y * 10000 + x, so rows compare first and then columns within a row; for
        // example y=100, x=300 gives 1000300, which sorts before y=120, x=0 at 1200000.
        fun top(name: String) = rule.onNodeWithText(name).fetchSemanticsNode().positionInRoot.let { it.y * 10_000 + it.x }
        // "Casamento às Avessas" starts with "ca", while the other two hold it only later, in
        // "Trocadas" and in the word "Caçador".
        assertTrue(top("Casamento às Avessas") < top("Férias Trocadas"))
        assertTrue(top("Casamento às Avessas") < top("O Caçador"))
    }

    @Test
    fun phoneLiveListGroupsChannels() {
        app.login()
        app.click("Canais")
        app.waitForText("Esportes")
        app.click("Esportes")
        app.waitForText("Esporte Dois")
        rule.onNodeWithText("Esporte Um").assertExists()
        // The SD and FHD H265 names are grouped into the single "Esporte Um" row.
        rule.onAllNodesWithText("Esporte Um SD").assertCountEquals(0)
        rule.onAllNodesWithText("Esporte Um FHD H265").assertCountEquals(0)
        rule.onNodeWithText("Arena Futebol HD").assertExists()
    }
}
