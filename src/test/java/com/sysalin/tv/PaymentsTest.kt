/*
 * Drives the payment section under Robolectric. Each test resets StandIns, empties its payment
 * map, logs in and opens "Pagamentos", then checks the plan texts and the PIX screen. The TV test
 * reads the one record that choosing a plan leaves in StandIns.panel.payments and flips its
 * "status" field to steer what the screen shows. It advances the Compose main clock so the
 * screen's timed checks run. The phone test has no television qualifier and reaches the section
 * through "Mais".
 */
package com.sysalin.tv

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandIns

/** Renewal by PIX from the shell's "Pagamentos", through the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = AppDriver(rule)
    /**
     * This is a getter, so each read looks the map up again. single() throws unless exactly one
     * payment exists.
     */
    private val payment get() = StandIns.panel.payments.values.single()

    private fun openPayments(phone: Boolean) {
        StandIns.start()
        // Clearing runs after start and before login, so the only record left is the one made by
        // choosing a plan.
        StandIns.panel.payments.clear()
        app.login()
        // The phone layout keeps Pagamentos behind Mais, so Mais is opened and awaited first. On
        // TV it is listed directly.
        if (phone) app.click("Mais").also { app.waitForText("Pagamentos") }
        app.click("Pagamentos")
        // Anual is a plan label, so its text marks the plan list as shown.
        app.waitForText("Anual")
    }

    /** Lets [seconds] of the screen's clock pass, with time for the stand-in to answer. */
    private fun pass(seconds: Int) = repeat(seconds) {
        // The clock moves one second per round, so each second's scheduled work runs. The short
        // sleep lets other threads answer before waitForIdle.
        rule.mainClock.advanceTimeBy(1_000)
        Thread.sleep(50)
        rule.waitForIdle()
    }

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun choosingAPlanShowsItsPixUntilItIsPaid() {
        openPayments(phone = false)
        rule.onNodeWithText("R$\u00a029,90").assertExists()
        app.click("Trimestral")
        app.waitForText("PIX aguardando pagamento")
        rule.onNodeWithText("Trimestral • R$\u00a079,90").assertExists()
        rule.onNodeWithContentDescription("Código QR PIX").assertExists()
        // The code on screen must equal the pix_code stored in the payment record.
        rule.onNodeWithText(payment.getString("pix_code")).assertExists()
        // On a TV a remote's OK, not a touch, presses the button, half-hidden at the screen's bottom.
        rule.onNode(hasText("Copiar código PIX") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(payment.getString("pix_code"), clipboard.primaryClip!!.getItemAt(0).text)

        // Sixteen seconds pass while the status is still pending, and the waiting text stays.
        pass(16)
        rule.onNodeWithText("PIX aguardando pagamento").assertExists()
        // The record is a live JSONObject, so this put changes what the next status check reads.
        payment.put("status", "paid")
        pass(8)
        app.waitForText("Pagamento aprovado")
        // Putting pending back afterwards shows that the approved state stays once reached.
        payment.put("status", "pending")
        pass(16)
        rule.onNodeWithText("Pagamento aprovado").assertExists()
    }

    @Test fun phoneMarksTheBestValueAndSavingsAndRestoresAPendingPix() {
        openPayments(phone = true)
        rule.onAllNodesWithText("MELHOR VALOR").assertCountEquals(1)
        rule.onNode(hasText("Anual") and hasText("MELHOR VALOR")).assertExists()
        rule.onNodeWithText("30 dias").assertExists()
        rule.onNodeWithText("90 dias • economize 10%").assertExists()
        rule.onNodeWithText("365 dias • economize 23%").assertExists()
        app.click("Mensal")
        app.waitForText("Aguardando pagamento…")
        rule.onNodeWithContentDescription("Código QR PIX").assertExists()

        // Recreating the activity drops its screen state. Reopening Pagamentos must still find the
        // pending Mensal PIX without choosing a plan again.
        app.scenario.recreate()
        app.click("Mais")
        app.waitForText("Pagamentos")
        app.click("Pagamentos")
        app.waitForText("Aguardando pagamento…")
        rule.onNodeWithText("Mensal • R$\u00a029,90").assertExists()
    }
}
