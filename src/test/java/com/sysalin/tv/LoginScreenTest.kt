package com.sysalin.tv

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule(order = 0)
    val standIns = object : ExternalResource() { override fun before() = StandIns.start() }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun showsPanelConfig() {
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Solicitar teste grátis").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("MAC: B5:71:87:83:BC:56").assertExists()
    }
}
