/*
 * Drives LoginActivity against a real AuthServer on a free local port. Before each test the
 * server's address is committed as server_url, so every launched activity builds its ApiClient
 * against it. submit fills the form, clicks, and pumps the main looper until the submit button is
 * enabled again; the assert helpers then read what the activity did.
 */
package com.selledor.app

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import authserver.AuthServer
import com.sun.net.httpserver.HttpServer
import data.AppPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: HttpServer
    private lateinit var url: String
    /**
     * Builds a new AppPreferences on every read, and all of them share one file.
     */
    private val prefs get() = AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        server = AuthServer.start(0)
        url = "http://127.0.0.1:" + server.address.port
        prefs.edit().putString("server_url", url).commit()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun launch() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.submit(phone: String, password: String, name: String? = null) {
        // Passing a name means register mode, reached by toggling once from the login texts.
        if (name != null) binding.toggleButton.performClick()
        name?.let { binding.nameInput.setText(it) }
        binding.phoneInput.setText(phone)
        binding.passwordInput.setText(password)
        binding.submitButton.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper lets the posted result run; the loop ends once submit is enabled
        // again, or after 10 s.
        while (!binding.submitButton.isEnabled && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun LoginActivity.assertOpenedMain() {
        assertEquals(MainActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        assertTrue(isFinishing)
    }

    private fun LoginActivity.assertReadyAfter(toast: String) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertTrue(binding.submitButton.isEnabled)
        assertEquals(View.GONE, binding.progressBar.visibility)
        // Inside this extension, prefs resolves to the activity's AppPreferences rather than the
        // test's getter, hence .sharedPreferences.
        assertNull(prefs.sharedPreferences.getString("token", null))
    }

    @Test
    fun loginWithGoodCredentialsStoresSessionAndOpensMain() {
        val body = """{"phone":"555","password":"pw","name":"Ana","city":"Lima"}""".toRequestBody()
        // The account is registered straight over HTTP, so the form is used only to log in.
        OkHttpClient().newCall(Request.Builder().url("$url/api/auth/register").post(body).build()).execute().close()
        val activity = launch()
        // The phone has spaces around it, yet the saved phone below comes back without them.
        activity.submit(" 555 ", "pw")
        assertEquals("Ana", prefs.getString("user_name", null))
        assertEquals("555", prefs.getString("user_phone", null))
        assertTrue(prefs.getString("token", "")!!.isNotEmpty())
        activity.assertOpenedMain()
    }

    @Test
    fun wrongPasswordShowsServerMessageAndReenablesSubmit() {
        // Registering through the form also saves a token, which is removed so the next launch
        // shows the form instead of skipping to MainActivity.
        launch().submit("555", "pw", name = "Ana")
        prefs.edit().remove("token").commit()
        val activity = launch()
        activity.submit("555", "bad")
        activity.assertReadyAfter("Contrasena incorrecta")
    }

    @Test
    fun missingFieldsShowToastsAndSendNothing() {
        val activity = launch()
        activity.submit("555", "   ")
        activity.assertReadyAfter("Completa todos los campos")
        // The activity is still in login mode, so this toggles to register mode, and the blank
        // name is rejected before anything is sent.
        activity.submit("555", "pw", name = " ")
        activity.assertReadyAfter("Ingresa tu nombre")
    }

    @Test
    fun registerWithNameLogsIn() {
        val activity = launch()
        activity.submit("777", "pw", name = "Luis")
        assertEquals("Luis", prefs.getString("user_name", null))
        activity.assertOpenedMain()
    }

    @Test
    fun togglingTwiceGivesBackLoginTexts() {
        val binding = launch().binding
        binding.toggleButton.performClick()
        assertEquals("Crear Cuenta", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.nameLayout.visibility)
        // A second toggle restores every login text and hides the name row again.
        binding.toggleButton.performClick()
        assertEquals("SelleDor", binding.titleText.text.toString())
        assertEquals("Ingresar", binding.submitButton.text.toString())
        assertEquals("Crear cuenta", binding.toggleButton.text.toString())
        assertEquals(View.GONE, binding.nameLayout.visibility)
    }

    @Test
    fun serverDialogSavesHttpAddressWithoutTrailingSlashAndIgnoresOthers() {
        val activity = launch()
        fun save(address: String) {
            activity.binding.serverButton.performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            (shadowOf(dialog).view as EditText).setText(address)
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Spaces and the trailing slash are dropped, and the activity's ApiClient is replaced with
        // one for the new address.
        save(" http://127.0.0.1:9/ ")
        assertEquals("http://127.0.0.1:9", prefs.getString("server_url", null))
        assertEquals("http://127.0.0.1:9", activity.api.baseUrl)
        // An address that is not http leaves both the saved value and the client unchanged.
        save("ftp://elsewhere")
        assertEquals("http://127.0.0.1:9", prefs.getString("server_url", null))
        assertEquals("http://127.0.0.1:9", activity.api.baseUrl)
    }

    @Test
    fun savedSessionSkipsLoginScreen() {
        // Any saved token, even a dummy one, skips the form.
        prefs.edit().putString("token", "t").commit()
        val activity = launch()
        activity.assertOpenedMain()
    }
}
