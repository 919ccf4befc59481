/*
 * Checks the shell reached after app.login(). It covers which sections the TV sidebar and the
 * phone bar show when the account's youtube access is off, the exit dialog on back at home, and
 * switching the active server from the Listas dialog. loginWithoutYoutube edits the account inside
 * StandIns.panel.data before logging in and restores it afterwards. idleUntil polls a value while
 * running the Robolectric main looper, for results that arrive from other threads.
 */
package com.sysalin.tv

import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stubs.StandIns

/** The shell after a login: the sections the account may open, the exit question and the panel's lists. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = AppDriver(rule)

    private fun loginWithoutYoutube() {
        StandIns.start()
        // The access object is changed in place, so the login that follows reads youtube as false.
        val access = StandIns.panel.data.getJSONObject("accounts").getJSONObject("joao").getJSONObject("access")
        access.put("youtube", false)
        // The finally sets youtube back to true even if login throws, so the flag does not stay
        // off in the shared data.
        try {
            app.login()
        } finally {
            access.put("youtube", true)
        }
    }

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvSidebarFollowsTheAccessFlagsAndBackAtHomeAsksToExit() {
        loginWithoutYoutube()
        app.waitForText("Início")
        for (label in listOf("Canais", "Filmes", "Séries", "Música", "Futebol", "Pagamentos", "Buscar", "Configurações", "Listas")) {
            rule.onNodeWithText(label).assertExists()
        }
        // A count of zero means the section is absent from the tree, not merely hidden.
        rule.onAllNodesWithText("YouTube").assertCountEquals(0)

        // Back goes through the activity's dispatcher, as a key press would.
        app.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitForText("Sair do app?")
        app.click("Sair")
        rule.waitForIdle()
        // Choosing Sair must finish the activity.
        app.scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun phoneBarHoldsTheFirstFourSectionsAndMaisTheRest() {
        loginWithoutYoutube()
        app.waitForText("Mais")
        for (label in listOf("Início", "Canais", "Filmes", "Séries")) rule.onNodeWithText(label).assertExists()
        // Música is the fifth section, so it stays out of the bar until Mais is opened.
        rule.onAllNodesWithText("Música").assertCountEquals(0)
        app.click("Mais")
        for (label in listOf("Música", "Futebol", "Pagamentos", "Buscar", "Configurações")) app.waitForText(label)
        rule.onAllNodesWithText("YouTube").assertCountEquals(0)
    }

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun listDialogSwitchesTheActiveServer() {
        app.login()
        // After login principal is the active server, and the dialog's second row is expected to
        // switch to reserva.
        assertEquals("principal", app.session()!!.activeServerKey)
        app.click("Listas")
        // The list is a platform AlertDialog, not Compose, so it is found through Robolectric's
        // shadow once the looper has run.
        val dialog = idleUntil { ShadowAlertDialog.getLatestAlertDialog() }
        // Clicks the item at position 1, the second row.
        dialog.listView.performItemClick(null, 1, 1)
        // takeIf yields null until the key reads reserva, so polling continues until the switch
        // lands.
        idleUntil { app.session()?.activeServerKey?.takeIf { it == "reserva" } }
    }

    /** Lets the app's threads answer and the main looper run them, until [value] gives something. */
    private fun <T : Any> idleUntil(value: () -> T?): T {
        // The loop runs up to 100 rounds of about 100 ms each, roughly ten seconds, before it
        // fails.
        repeat(100) {
            // repeat and let are inline, so this return leaves idleUntil as soon as a value
            // exists.
            value()?.let { return it }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("timed out")
    }
}
