package com.sysalin.tv

import android.view.KeyEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.sysalin.tv.core.iptv.IptvContinueSync
import com.sysalin.tv.ui.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StandIns

/** The live player's route, opened after a login as the catalog opens it: its stream, EPG and zapping. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class LivePlayerTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = AppDriver(rule)

    private fun waitForStream(streamId: Int) = rule.waitUntil(10_000) {
        StandIns.xtream.streamsRequested.lastOrNull { it.endsWith(".m3u8") } == "/live/joao/1234/$streamId.m3u8"
    }

    @Test
    fun channelPlaysItsUrlShowsItsEpgAndZaps() {
        app.login()
        val nav = app.ownNavigation(isPhone = false)
        rule.runOnUiThread { nav.navigate(Screen.IptvLivePlayer.createRoute("xtream:principal:live:101", "1")) }
        // Automatic quality starts Esporte Um at its lowest rung, SD (101).
        waitForStream(101)
        app.waitForText("Esporte Um")
        app.waitForText("Agora · ")
        app.waitForText("Depois · ")
        app.scenario.onActivity {
            assertEquals("xtream:principal:live:101", IptvContinueSync.from(it).entries.value.first().id)
        }

        app.key(KeyEvent.KEYCODE_DPAD_DOWN)
        waitForStream(105)
        app.waitForText("Esporte Dois")
        // Up twice: back to Esporte Um, then round to the category's last channel.
        app.key(KeyEvent.KEYCODE_DPAD_UP)
        waitForStream(101)
        app.key(KeyEvent.KEYCODE_DPAD_UP)
        waitForStream(107)
        app.waitForText("Arena Futebol HD")
    }
}
