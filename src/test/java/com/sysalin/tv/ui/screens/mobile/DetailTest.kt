package com.sysalin.tv.ui.screens.mobile

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.requestFocus
import androidx.test.core.app.ApplicationProvider
import com.sysalin.tv.AppDriver
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.ui.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The detail route after a login, as the catalog opens it: a series' seasons, episodes and play on a phone; play by the remote on TV. */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = AppDriver(rule)

    @Test @Config(qualifiers = "w360dp-h780dp-port")
    fun seriesShowsItsSeasonsEpisodesAndPlayHandsTheEpisodeUrlOn() {
        app.login()
        val nav = app.ownNavigation(isPhone = true)
        rule.runOnUiThread { nav.navigate(Screen.IptvDetail.createRoute(IptvKind.SERIES, "xtream:principal:series:2001")) }
        app.waitForText("2 temporadas")
        // The seasons and episodes stand below the hero and the synopsis.
        rule.onAllNodes(hasScrollToKeyAction()).onFirst().performScrollToKey("seasons")
        app.waitForText("Temporada 2")
        app.waitForText("1. Piloto")
        rule.onAllNodesWithText("1. Retorno").assertCountEquals(0)

        app.click("Temporada 2")
        app.waitForText("1. Retorno")
        rule.onAllNodesWithText("1. Piloto").assertCountEquals(0)
        app.click("1. Retorno")
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("video/*", intent.type)
        // The episode plays in its own container, not the fallback mp4.
        assertEquals("http://localhost:18791/series/joao/1234/2001201.mkv", intent.dataString)
    }

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvMovieFromTheCatalogStartsByTheRemoteAlone() {
        app.login()
        app.click("Filmes")
        app.waitForText("Ação")
        app.click("Ação")
        app.waitForText("Alvo Duplo")
        rule.onNode(hasText("Alvo Duplo") and hasClickAction()).requestFocus()
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        app.waitForText("Minha lista")
        // The detail opens with the focus on its play button, under the title that fills the screen.
        app.key(KeyEvent.KEYCODE_DPAD_CENTER)
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://localhost:18791/movie/joao/1234/1005.mp4", intent.dataString)
    }
}
