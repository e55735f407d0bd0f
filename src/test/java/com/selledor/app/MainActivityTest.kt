/*
 * Checks MainActivity's three menu dialogs against the preference file. A fresh activity is set up
 * for each test instance. open clicks a button, runs pending main-looper work and returns the
 * newest dialog; press does the same for a dialog button.
 */
package com.selledor.app

import android.app.AlertDialog
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val prefs = activity.prefs.sharedPreferences

    private fun open(button: Int): AlertDialog {
        activity.findViewById<android.view.View>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun platformDialogListsMapInOrderWithSavedChecksAndSavesToggles() {
        // Only one flag is saved as false; flags that were never saved count as on.
        prefs.edit().putBoolean("platform_com.ubercab.eats", false).commit()
        val list = open(R.id.platformsButton).listView
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // The names follow the insertion order of AppPreferences.platforms.
        assertEquals(listOf("Rappi", "iFood", "Uber Eats", "DiDi Food", "PedidosYa", "WhatsApp"), names)
        // Each row is bound before the check states are read.
        names.indices.forEach { list.adapter.getView(it, null, list) }
        assertEquals(listOf(true, true, false, true, true, true), names.indices.map { list.isItemChecked(it) })

        // Clicking a row flips its saved flag: the first row goes from on to off, the third from
        // off to on.
        shadowOf(list).performItemClick(0)
        assertFalse(prefs.getBoolean("platform_com.grability.rappi", true))
        shadowOf(list).performItemClick(2)
        assertTrue(prefs.getBoolean("platform_com.ubercab.eats", false))
    }

    @Test
    fun logoutYesClearsSessionKeepsPlatformsAndOpensLogin() {
        prefs.edit().putString("token", "t").putString("user_name", "Ana").putString("user_phone", "555")
            .putBoolean("platform_com.whatsapp", false).commit()
        // The negative button leaves both the session and the activity as they were.
        open(R.id.logoutButton).press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("t", prefs.getString("token", null))
        assertFalse(activity.isFinishing)

        // The positive button removes the three session keys but keeps the platform_ flags, then
        // opens LoginActivity and finishes.
        open(R.id.logoutButton).press(AlertDialog.BUTTON_POSITIVE)
        assertNull(prefs.getString("token", null))
        assertNull(prefs.getString("user_name", null))
        assertNull(prefs.getString("user_phone", null))
        assertFalse(prefs.getBoolean("platform_com.whatsapp", true))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notificationAccessOpensListenerSettings() {
        // The positive button starts the system's notification listener settings screen.
        open(R.id.notificationButton).press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }
}
