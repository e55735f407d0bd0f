/*
 * Runs the app's launcher activity under Robolectric and prints each visible text on its screen.
 * An optional server.url system property is committed as server_url before launch, so the first
 * activity can read it during setup. The activity class comes from the package manager's launcher
 * query, not from a fixed name.
 */
package com.selledor.app

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.view.RootViewWalker
import data.AppPreferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as a launcher would, with Robolectric as its host, and prints what the screen
 * shows. Not part of the test run: mvn test -Dtest=LaunchExample -Dserver.url=http://127.0.0.1:8080
 */
@RunWith(RobolectricTestRunner::class)
class LaunchExample {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("server.url")?.let {
            AppPreferences(app).sharedPreferences.edit().putString("server_url", it).commit()
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws when no activity answers the launcher intent.
        val name = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
        println("${activity.javaClass.simpleName} (server ${AppPreferences(app).getServerUrl()}):")
        // The walk covers the decor view and every descendant in pre-order, and fields with empty
        // text print their hint instead.
        RootViewWalker(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }
            .forEach { println("  " + it.text.ifEmpty { it.hint }) }
    }
}
