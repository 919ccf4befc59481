package com.sysalin.tv

import android.content.Context
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.get
import androidx.test.core.app.ApplicationProvider
import com.sysalin.tv.core.iptv.IptvKind
import com.sysalin.tv.core.iptv.XtreamId
import com.sysalin.tv.ui.navigation.Screen
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.StandIns

/** The football schedule of the panel stand-in, and opening a match on its live channel. */
@RunWith(RobolectricTestRunner::class)
class FootballTest {
    // v2: effects resume on the main thread, as rememberCoroutineScope does in the app (toasts, navigation).
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The driver shares the v2 rule, so its waits run on the same main-thread dispatch as the
     * app's effects.
     */
    private val app = AppDriver(rule)

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun sidebarListsTheScheduleAndALiveMatchAsksForTheChannelItNames() {
        app.login()
        app.click("Futebol")
        val matches = StandIns.panel.data.getJSONObject("football").getJSONArray("matches")
        for (i in 0 until matches.length()) {
            app.waitForText(matches.getJSONObject(i).getString("home"))
            app.waitForText(matches.getJSONObject(i).getString("away"))
        }
        // Only after the schedule is checked is the activity's content swapped for the test-held
        // navigation.
        val nav = footballWithOwnNavigation()
        app.waitForText("Esporte Um")
        app.click("Esporte Um")
        // The expected pair is the content id of stream 101 on the active server and category "1".
        assertEquals(liveChannel("101") to "1", awaitLiveRoute(nav))
    }

    /**
     * A 360 by 780 dp portrait configuration, so the phone layout is used.
     */
    @Test @Config(qualifiers = "w360dp-h780dp-port")
    fun phoneLiveFilterAndAMatchWithoutAKnownChannelSaysSo() {
        val football = StandIns.apply { start() }.panel.data.getJSONObject("football")
        // A string copy is kept because the edits below change the match objects inside the shared
        // array.
        val saved = football.getJSONArray("matches").toString()
        val matches = football.getJSONArray("matches")
        // Removing "day", setting the start 5 minutes ago and naming a channel turns a match into
        // one that has already started.
        fun startedWith(index: Int, channel: String) = matches.getJSONObject(index).apply {
            remove("day"); put("starts_in_minutes", -5); put("channel", channel)
        }
        // Match 2 names a channel the IPTV list lacks, and match 3 names no channel at all.
        startedWith(2, "TV Inexistente")
        startedWith(3, "")
        try {
            app.login()
            app.click("Mais")
            app.waitForText("Futebol")
            app.click("Futebol")
            app.waitForText("Esporte Clube Vale")
            // Turns on the "Ao vivo" filter, the first clickable node holding that text.
            rule.onAllNodes(hasText("Ao vivo", substring = true) and hasClickAction()).onFirst().performClick()
            // With the live filter on, no node shows 🔕.
            rule.onAllNodesWithText("🔕").assertCountEquals(0)
            // The node must hold both team names, which picks out the match with the empty
            // channel.
            rule.onNode(hasText("Real Planalto") and hasText("Porto Azul FC") and hasClickAction()).performClick()
            rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "Canal não informado para este jogo." }
            // The other edited match names an unknown channel, which gives a different toast.
            app.click("Esporte Clube Vale")
            rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "Canal não encontrado na lista IPTV." }
        } finally {
            // Restoring the saved array keeps later tests from seeing started matches.
            football.put("matches", JSONArray(saved))
        }
    }

    @Test @Config(qualifiers = "w360dp-h780dp-port")
    fun phoneMatchSheetsButtonSetsAReminderThatAgendadosLists() {
        app.login()
        app.click("Mais")
        app.waitForText("Futebol")
        app.click("Futebol")
        app.waitForText("União Litoral")
        app.click("União Litoral")
        // The sheet's button stands above the bottom bar: a tap on it lands on it, not on the bar.
        app.click("🔔  Avisar e abrir quando começar")
        app.click("Agendados")
        app.waitForText("União Litoral")
        // Agendados lists only the match that was given a reminder.
        rule.onAllNodesWithText("Atlético Serrano").assertCountEquals(0)
    }

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aReminderForAStartedMatchOpensIt() {
        app.login()
        // Mode 0 is Context.MODE_PRIVATE; a reminder under "m1" set to the current time is already
        // due.
        val reminders = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("football_schedule", 0)
        reminders.edit().putLong("m1", System.currentTimeMillis()).commit()
        // Opening the football route makes the app act on the due reminder.
        val nav = footballWithOwnNavigation()
        assertEquals(liveChannel("101") to "1", awaitLiveRoute(nav))
        // The reminder is removed once it has opened its match.
        assertFalse(reminders.contains("m1"))
    }

    /**
     * Builds the content id from the session's active server key, the LIVE kind and the stream id.
     */
    private fun liveChannel(streamId: String) = XtreamId(app.session()!!.activeServerKey, IptvKind.LIVE, streamId).contentId

    /**
     * The app's NavHost at the football route, under a controller the test holds. The live player's
     * route belongs to the player's job: a blank destination takes its place, so the test sees where
     * the navigation went and not the player.
     */
    private fun footballWithOwnNavigation(): NavHostController =
        app.ownNavigation(isPhone = false, start = Screen.Football.route) { nav ->
            remember {
                // remember keeps this to one addition per composition, not one per recomposition;
                // the blank destination's route is the player's, so navigating there resolves to
                // it.
                nav.graph.addDestination(
                    ComposeNavigator.Destination(nav.navigatorProvider[ComposeNavigator::class]) { }
                        .apply { route = Screen.IptvLivePlayerFromFootball.route },
                )
            }
        }

    private fun awaitLiveRoute(nav: NavHostController): Pair<String?, String?> {
        // Waits until the current destination carries the player's route, then reads the channelId
        // and categoryId arguments of that entry.
        rule.waitUntil(10_000) { nav.currentBackStackEntry?.destination?.route == Screen.IptvLivePlayerFromFootball.route }
        val arguments = nav.currentBackStackEntry!!.arguments!!
        return arguments.getString("channelId") to arguments.getString("categoryId")
    }
}
