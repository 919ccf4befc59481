package com.sysalin.tv

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sysalin.tv.core.iptv.IptvSession
import com.sysalin.tv.core.iptv.IptvSessionStore
import com.sysalin.tv.core.iptv.PanelApi
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.ui.screens.iptv.IptvLoginScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemProperties
import stubs.StandIns

/** Each way into the app that the login screen offers, through the panel and Xtream stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * It is nullable so that close() still runs when a test never launched the activity.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    private val config get() = StandIns.panel.data.getJSONObject("config")

    @Before fun standIns() = StandIns.start()

    @After fun close() {
        scenario?.close()
        // The mode is reset here because activationCodeLogin switches it.
        config.put("mode", "normal")
    }

    private fun start() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun session(): IptvSession? {
        var value: IptvSession? = null
        // onActivity runs its block on the main thread, and the value is carried out through the
        // captured var.
        scenario!!.onActivity { value = it.iptvSessionStore.session.value }
        return value
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun type(label: String, text: String) =
        rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    /**
     * The first clickable node with that text is used, since the same text can sit on more than
     * one node.
     */
    private fun click(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    private fun loginWith(user: String, pass: String) {
        // The trial button's text marks the panel login screen as loaded before any typing.
        waitForText("Solicitar teste grátis")
        type("Usuário", user)
        type("Senha", pass)
        click("Entrar")
    }

    @Test fun panelLoginKeepsTheSessionAcrossRestartsUntilLogout() {
        start()
        // The login screen shows the device's MAC.
        rule.onNodeWithText("MAC: B5:71:87:83:BC:56").assertExists()
        loginWith("joao", "1234")
        rule.waitUntil(10_000) { session() != null }
        val session = session()!!
        assertTrue(session.panelManaged)
        // Both servers come back, in the order "principal" then "reserva".
        assertEquals(listOf("principal", "reserva"), session.servers.map { it.key })
        assertEquals("João Silva", session.customerName)
        assertFalse(session.access.games)
        rule.onAllNodesWithText("Solicitar teste grátis").assertCountEquals(0)

        scenario!!.close()
        start()
        // A relaunched activity restores an equal session from storage.
        assertEquals(session, session())
        scenario!!.onActivity { it.iptvSessionStore.logout() }
        // A new store built on the application context also finds no session, so logout cleared
        // the stored state and not only the in-memory value.
        assertNull(IptvSessionStore(ApplicationProvider.getApplicationContext()).session.value)
        waitForText("Solicitar teste grátis")
    }

    @Test fun refusedAccountsShowTheirMessages() {
        start()
        // Each triple is user, password and the expected message, and text replacement clears the
        // previous attempt.
        for ((user, pass, message) in listOf(
            Triple("joao", "errada", "Usuário ou senha inválidos."),
            Triple("maria", "abcd", "Conta expirada."),
            Triple("pedro", "abcd", "Conta bloqueada no servidor IPTV."),
        )) {
            rule.onNode(hasSetTextAction() and hasText("Usuário")).performTextReplacement(user)
            rule.onNode(hasSetTextAction() and hasText("Senha")).performTextReplacement(pass)
            click("Entrar")
            waitForText(message)
        }
        // None of the refused accounts left a session behind.
        assertNull(session())
    }

    @Test fun directLoginWhenForced() {
        // This system property switches the app to direct login, and the finally block sets it
        // back to empty.
        ShadowSystemProperties.override("debug.sysalin.direct", "1")
        try {
            start()
            loginWith("joao", "1234")
            rule.waitUntil(10_000) { session() != null }
            val session = session()!!
            assertFalse(session.panelManaged)
            assertEquals("http://localhost:18791", session.activeServer!!.baseUrl)
            assertEquals(4102444800L, session.account!!.expiresAtSeconds)
        } finally {
            ShadowSystemProperties.override("debug.sysalin.direct", "")
        }
    }

    @Test fun pastedListLogsInStraightWithoutAPanel() {
        start()
        scenario!!.onActivity {
            // Shows the login screen in a phone layout around a PanelApi given an empty last
            // argument, in place of the app's own content.
            val noPanel = PanelApi(it, it.iptvSessionStore, it.xtreamRepository, "")
            it.setContent {
                CompositionLocalProvider(LocalIsPhone provides true) {
                    IptvLoginScreen(noPanel, it.xtreamRepository, it.iptvSessionStore)
                }
            }
        }
        // The whole list address goes into the Usuário field; the session's base URL then keeps
        // only its scheme, host and port.
        type("Usuário", "http://localhost:18792/get.php?username=teste&password=teste&type=m3u_plus")
        click("Entrar")
        rule.waitUntil(10_000) { session() != null }
        val session = session()!!
        assertEquals("http://localhost:18792", session.activeServer!!.baseUrl)
        assertTrue(session.account!!.isTrial)
    }

    @Test fun activationCodeLogin() {
        config.put("mode", "activation_code")
        start()
        waitForText("Ativar código")
        waitForText("Código de ativação: ")
        // A refused code shows its message first, then a second code is accepted and logs in.
        type("Código de ativação", "111111")
        click("Ativar código")
        waitForText("Código de ativação inválido.")
        rule.onNode(hasSetTextAction() and hasText("Código de ativação")).performTextReplacement("246810")
        click("Ativar código")
        rule.waitUntil(10_000) { session() != null }
        assertEquals("activation_code", session()!!.loginMode)
    }

    @Test fun accessKeyIsRenewedWhenItExpires() {
        StandIns.panel.data.put("access_key_seconds", 2)
        try {
            start()
            waitForText("Código de ativação: ")
            val first = key()
            Thread.sleep(2_100)
            rule.mainClock.advanceTimeBy(31_000)
            rule.waitUntil(10_000) { key() != first }
            assertNotEquals(first, key())
        } finally {
            StandIns.panel.data.put("access_key_seconds", 120)
        }
    }

    /**
     * Returns the text of the first node whose text is exactly six digits.
     */
    private fun key(): String = rule.onAllNodes(SemanticsMatcher("a six-digit key") { text(it).matches(Regex("[0-9]{6}")) })
        .onFirst().fetchSemanticsNode().let(::text)

    /**
     * Joins a node's Text entries, giving an empty string when the node has none.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString().orEmpty()

    @Test fun macLinkedInThePanelLogsInByItself() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "mac-linked-device")
        start()
        rule.waitUntil(10_000) { session() != null }
        assertEquals("mac", session()!!.loginMode)
    }

    @Test fun freeTrial() {
        start()
        waitForText("Solicitar teste grátis")
        click("Solicitar teste grátis")
        rule.waitUntil(10_000) { session() != null }
        assertTrue(session()!!.account!!.isTrial)
        // Trials are disabled before the logout, so the relaunched login screen must drop its
        // trial button; the finally block turns trials back on.
        config.put("test_enabled", false)
        try {
            scenario!!.onActivity { it.iptvSessionStore.logout() }
            scenario!!.close()
            start()
            waitForText("Entrar")
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Solicitar teste grátis").fetchSemanticsNodes().isEmpty() }
        } finally {
            config.put("test_enabled", true)
        }
    }
}
