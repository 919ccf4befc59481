package com.sysalin.tv

import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.sysalin.tv.core.iptv.LocalIsPhone
import com.sysalin.tv.ui.navigation.Screen
import com.sysalin.tv.ui.navigation.SysalinNavHost
import com.sysalin.tv.ui.theme.SysalinTheme
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.sysalin.tv.core.iptv.IptvSession
import com.sysalin.tv.core.iptv.XtreamId
import stubs.StandIns

/** The app from its start, as a person drives it: MainActivity with the stand-ins running. */
class AppDriver(private val rule: ComposeTestRule) {
    lateinit var scenario: ActivityScenario<MainActivity>

    fun start() {
        StandIns.start()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /** Starts the app and logs in through the panel stand-in. */
    fun login(user: String = "joao", pass: String = "1234") {
        start()
        waitForText("Entrar")
        type("Usuário", user)
        type("Senha", pass)
        click("Entrar")
        rule.waitUntil(10_000) { session() != null }
    }

    /**
     * Puts the app's NavHost at [start] under a controller the test holds (MainActivity's own can't be
     * reached from a test); [also] runs inside its composition.
     */
    fun ownNavigation(isPhone: Boolean, start: String = Screen.Home.route, also: @Composable (NavHostController) -> Unit = {}): NavHostController {
        lateinit var nav: NavHostController
        scenario.onActivity { activity ->
            activity.setContent {
                SysalinTheme {
                    CompositionLocalProvider(LocalIsPhone provides isPhone) {
                        nav = rememberNavController()
                        SysalinNavHost(nav, start, isPhone)
                        also(nav)
                    }
                }
            }
        }
        rule.waitForIdle()
        return nav
    }

    /** Waits until the app's repository knows the item [id], that is, until a list holding it has loaded. */
    fun waitUntilLoaded(id: XtreamId) = rule.waitUntil(10_000) {
        var loaded = false
        scenario.onActivity { loaded = it.xtreamRepository.cachedItem(id.contentId) != null }
        loaded
    }

    fun session(): IptvSession? {
        var value: IptvSession? = null
        scenario.onActivity { value = it.iptvSessionStore.session.value }
        return value
    }

    fun waitForText(text: String, timeoutMillis: Long = 10_000) = rule.waitUntil(timeoutMillis) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Types into the field labelled [label]; on a TV the field opens for typing on a click and OK, as on a remote. */
    fun type(label: String, text: String) {
        if (rule.onAllNodes(hasSetTextAction() and hasText(label)).fetchSemanticsNodes().isEmpty()) {
            click(label)
            key(KeyEvent.KEYCODE_ENTER)
        }
        rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
    }

    fun key(code: Int) {
        scenario.onActivity {
            it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        rule.waitForIdle()
    }

    fun click(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()
}
