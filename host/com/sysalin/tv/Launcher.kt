package com.sysalin.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemProperties
import stubs.StandIns

/**
 * The start under Robolectric, the app's host here: runs MainActivity with the stand-ins of stubs/
 * and plays a person's actions, given as -Dactions="step;step;…":
 *   type:LABEL=TEXT  types into the text field labelled LABEL
 *   click:TEXT       clicks a text or an icon's description (click:TEXT#2: the second one), or else
 *                    a row or a button of an open platform dialog
 *   swipe:UP         swipes the screen UP, DOWN, LEFT or RIGHT (a finger scrolling)
 *   key:NAME         presses a key (DPAD_UP, DPAD_CENTER, ENTER, BACK…)   wait:SECONDS
 *   hold:NAME        holds a key down until it repeats, then lets it go (a long press on a remote)
 *   restart          closes the app and starts it again
 *   shot:NAME.png    saves the window, with the app's open dialogs drawn over it
 *   session          prints the app's saved session (who is logged in, on which list)
 *   started          prints the activity the app last asked to start (or the intent's action, URL and type), with its extras
 * -Dscreen=tv|phone (or Robolectric qualifiers), -Dout=folder for the PNGs, -Dandroid.id=… the
 * device's ANDROID_ID, -Dprops=name=value,… system properties such as debug.sysalin.direct=1,
 * -Dpanel=key=value,… the panel stand-in's config (mode=activation_code, test_enabled=false…).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        StandIns.start()
        val screen = System.getProperty("screen", "tv")
        RuntimeEnvironment.setQualifiers(
            when (screen) {
                "tv" -> "w960dp-h540dp-land-television-xhdpi"
                "phone" -> "w360dp-h780dp-port-xhdpi"
                else -> screen
            },
        )
        // A TV has no touch screen: its remote's keys move the focus (qualifiers set here leave the window in touch mode).
        if ("television" in RuntimeEnvironment.getQualifiers()) InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        System.getProperty("android.id")?.let {
            Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Secure.ANDROID_ID, it)
        }
        System.getProperty("panel").orEmpty().split(',').filter { '=' in it }
            .forEach { StandIns.panel.data.getJSONObject("config").put(it.substringBefore('='), it.substringAfter('=')) }
        System.getProperty("props").orEmpty().split(',').filter { '=' in it }
            .forEach { ShadowSystemProperties.override(it.substringBefore('='), it.substringAfter('=')) }
        val out = File(System.getProperty("out", "target/screens")).absoluteFile.apply { mkdirs() }
        // The native graphics' first use of an NIO buffer sets up its JNI class cache; done first from an
        // image loader's thread, it aborts the JVM (Class not found: java/nio/FloatBuffer), so do it here.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        var scenario = ActivityScenario.launch(MainActivity::class.java)
        wait(2.0)
        for (step in System.getProperty("actions", "shot:login.png").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val arg = step.substringAfter(':')
            println("step: $step")
            when (step.substringBefore(':')) {
                "type" -> rule.onNode(hasSetTextAction() and hasText(arg.substringBefore('='), substring = true))
                    .performTextInput(arg.substringAfter('='))
                "click" -> {
                    val text = arg.substringBeforeLast('#')
                    val matcher = (hasText(text, substring = true) or hasContentDescription(text, substring = true)) and hasClickAction()
                    val index = (arg.substringAfterLast('#', "1").toIntOrNull() ?: 1) - 1
                    if (rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()) rule.onAllNodes(matcher)[index].performClick()
                    else {
                        val view = openDialogs().flatMap { views(it.window!!.decorView) }
                            .filter { it is TextView && it.isShown && text in it.text.toString() }[index]
                        val list = view.parent as? AdapterView<*>
                        if (list == null) view.performClick()
                        else list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
                    }
                }
                "swipe" -> rule.onAllNodes(isRoot()).onLast().performTouchInput {
                    when (arg) {
                        "UP" -> swipeUp()
                        "DOWN" -> swipeDown()
                        "LEFT" -> swipeLeft()
                        else -> swipeRight()
                    }
                }
                "key" -> scenario.onActivity { activity ->
                    val code = KeyEvent.keyCodeFromString("KEYCODE_$arg")
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                }
                "hold" -> scenario.onActivity { activity ->
                    val code = KeyEvent.keyCodeFromString("KEYCODE_$arg")
                    for (repeat in 0..1) activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat))
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                }
                "wait" -> wait(arg.toDouble())
                "session" -> scenario.onActivity { activity ->
                    val session = activity.iptvSessionStore.session.value
                    println("session: " + (session?.let { "${it.loginMode}, ${it.customerName ?: "-"}, list ${it.activeServer?.name}, ${it.activeServer?.username}@${it.activeServer?.baseUrl}" } ?: "none (logged out)"))
                }
                "started" -> scenario.onActivity { activity ->
                    val intent = shadowOf(activity).nextStartedActivity
                    println("started: " + (intent?.let { i -> "${i.component?.className ?: "${i.action} ${i.dataString} ${i.type}"} " + i.extras?.keySet()?.sorted()?.associateWith { i.extras?.get(it) } } ?: "nothing"))
                }
                "restart" -> {
                    scenario.close()
                    scenario = ActivityScenario.launch(MainActivity::class.java)
                }
                "shot" -> scenario.onActivity { activity ->
                    val root = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    root.draw(canvas)
                    for (dialog in openDialogs()) {
                        val view = dialog.window!!.decorView
                        val at = IntArray(2).also { view.getLocationOnScreen(it) }
                        canvas.save()
                        canvas.translate(at[0].toFloat(), at[1].toFloat())
                        view.draw(canvas)
                        canvas.restore()
                    }
                    val file = File(out, arg)
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("screenshot: $file")
                }
                else -> error("unknown step: $step")
            }
            wait(0.5)
        }
        scenario.close()
    }

    /** The app's dialog windows (platform and Compose dialogs) open now, oldest first. */
    private fun openDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** [view] and every view under it. */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Lets the app's network threads answer and its clock run for [seconds]. */
    private fun wait(seconds: Double) {
        repeat((seconds * 10).toInt().coerceAtLeast(1)) {
            Thread.sleep(100)
            rule.mainClock.advanceTimeBy(100)
            rule.waitForIdle()
        }
    }
}
