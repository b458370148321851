/*
 * Robolectric tests for the first two screens. The manifest's launch intent opens MainActivity
 * with its injected preferences. MainActivity's start button goes to Instructions, or straight to
 * VolumeActivity once the stored README flag is false. Instructions loads its bundled HTML, stores
 * the flag on next, and returns to MainActivity on back or the toolbar arrow.
 */
package com.cyrozo.widget.volumebooster

import android.preference.PreferenceManager
import kotlinx.android.synthetic.main.activity_instructions.*
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * A getter, so each use reads the default preferences of the current test's application.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Removes and returns the intent the activity started last. If nothing was started, the
     * chained call throws NullPointerException.
     */
    private fun nextScreen(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun appStartsFromManifestWithItsGraph() {
        assertTrue(app is App)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // assertSame shows that the object injected into MainActivity.shared is the default
        // SharedPreferences itself, not merely one with equal contents.
        assertSame(prefs, main.shared)
    }

    @Test
    fun mainScreenStartOpensInstructionsAndBackLeaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.findViewById<android.view.View>(R.id.banner).isShown)
        main.btn_start.performClick()
        assertEquals(Instructions::class.java.name, nextScreen(main))
        // MainActivity finishes itself when it starts the next screen.
        assertTrue(main.isFinishing)

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun instructionsShowReadmeAndNextStoresTheBox() {
        val screen = Robolectric.buildActivity(Instructions::class.java).setup().get()
        assertEquals("file:///android_asset/readme.html", shadowOf(screen.readme).lastLoadedUrl)
        assertTrue(app.assets.open("readme.html").reader().readText().contains("Profiles"))
        screen.checkRemoveIcon.isChecked = true
        screen.btn_next.performClick()
        // Ticking the box and pressing next stores false under README, which sends later starts
        // past the instructions, as the last test shows.
        assertFalse(prefs.getBoolean(Instructions.README, true))
        assertEquals(VolumeActivity::class.java.name, nextScreen(screen))

        val back = Robolectric.buildActivity(Instructions::class.java).setup().get()
        back.onBackPressed()
        // Back starts MainActivity again and finishes Instructions, rather than only closing it.
        assertEquals(MainActivity::class.java.name, nextScreen(back))
        assertTrue(back.isFinishing)
        val arrow = Robolectric.buildActivity(Instructions::class.java).setup().get()
        arrow.my_toolbar.clickNavigation()
        assertEquals(MainActivity::class.java.name, nextScreen(arrow))
    }

    @Test
    fun readmePreferenceRoutesStartAndNext() {
        val unticked = Robolectric.buildActivity(Instructions::class.java).setup().get()
        unticked.btn_next.performClick()
        // With the box left unticked, next writes no README key at all, so the default still
        // applies on the next start.
        assertFalse(prefs.contains(Instructions.README))

        // commit writes synchronously, so the value is stored before the new MainActivity reads
        // it.
        prefs.edit().putBoolean(Instructions.README, false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.btn_start.performClick()
        assertEquals(VolumeActivity::class.java.name, nextScreen(main))
    }
}
