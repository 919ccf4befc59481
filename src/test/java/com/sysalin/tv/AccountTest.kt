package com.sysalin.tv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StandIns

/** "Minha conta" on the Settings route: the profile kept by the panel, the photo and the logout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-port")
class AccountTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = AppDriver(rule)
    private val joao get() = StandIns.panel.data.getJSONObject("accounts").getJSONObject("joao")

    @After fun restoreProfile() {
        joao.put("customer_name", "João Silva").remove("photo")
    }

    private fun openSettings(phone: Boolean = true) {
        app.login()
        if (phone) app.click("Mais")
        app.click("Configurações")
        app.waitForText("João Silva")
    }

    @Test fun savingANameUpdatesTheSessionAndThePanel() {
        openSettings()
        rule.onNode(hasSetTextAction() and hasText("Seu nome")).performTextReplacement("João Júnior")
        app.click("Salvar")
        app.waitForText("Perfil atualizado.")
        assertEquals("João Júnior", app.session()!!.customerName)
        assertEquals("João Júnior", joao.getString("customer_name"))
    }

    @Test fun aPickedPhotoIsUploadedSmallAndRemoverFotoDeletesIt() {
        openSettings()
        app.click("Adicionar foto")
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://fotos/1")
        app.scenario.onActivity {
            shadowOf(it.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(picture.toByteArray()) }
            shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        app.waitForText("Trocar foto")
        app.click("Salvar")
        app.waitForText("Perfil atualizado.")
        val jpeg = Base64.getDecoder().decode(joao.getString("photo"))
        val uploaded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(512 to 384, uploaded.width to uploaded.height)

        app.click("Remover foto")
        app.click("Salvar")
        rule.waitUntil(10_000) { joao.optString("photo").isEmpty() }
        app.waitForText("Adicionar foto")
    }

    @Test @Config(qualifiers = "w960dp-h540dp-land-television")
    fun logoutReturnsToTheLoginScreen() {
        openSettings(phone = false)
        app.click("Sair da conta")
        app.waitForText("Solicitar teste grátis")
        assertNull(app.session())
    }
}
