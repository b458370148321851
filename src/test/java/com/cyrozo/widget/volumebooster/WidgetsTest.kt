/*
 * Drives the app's volume and profile widgets, together with their dialog and configure screens,
 * under Robolectric, and checks what they do to audio stream volumes, default shared preferences
 * and the widgets' drawn views. State passes between the pieces through the audio service and the
 * preferences, where each widget id is stored as a string key holding the `_id` of a profile. A
 * widget is created through the shadow AppWidgetManager, and its views are read back with
 * getViewFor. Clicks lead either to started activities or to volume changes. Updates that finish
 * later are awaited with waitUntil before asserting.
 */
package com.cyrozo.widget.volumebooster

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.media.AudioManager.STREAM_ALARM
import android.media.AudioManager.STREAM_MUSIC
import android.media.AudioManager.STREAM_NOTIFICATION
import android.media.AudioManager.STREAM_RING
import android.media.AudioManager.STREAM_SYSTEM
import android.media.AudioManager.STREAM_VOICE_CALL
import android.preference.PreferenceManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.widget.ProgressBar
import android.widget.TextView
import com.cyrozo.widget.volumebooster.widget.VolumenMaster
import com.cyrozo.widget.volumebooster.widget.WidgetProfile
import com.gc.materialdesign.views.Slider
import kotlinx.android.synthetic.main.activity_widget_configue.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * A getter rather than a stored value, so each use asks for the shadow of the AppWidgetManager
     * that is current at that moment.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Test
    fun volumeDialogSetsItsStream() {
        // The alarm volume is set before the dialog is built, so the slider and the indicator must
        // pick up 2 when the dialog is created.
        audio.setStreamVolume(STREAM_ALARM, 2, 0)
        val controller = Robolectric.buildActivity(DialogWidget::class.java,
                Intent().putExtra("stream", STREAM_ALARM).putExtra("titulo", "Alarm")).setup()
        val dialog = controller.get()
        val slider = dialog.findViewById<Slider>(R.id.sk_media)
        val number = dialog.findViewById<TextView>(R.id.tv_indicator)
        assertEquals("Alarm", dialog.findViewById<TextView>(R.id.tv_titulo).text)
        // Slider exposes no getters for max or value, so the test reads its private fields.
        assertEquals(audio.getStreamMaxVolume(STREAM_ALARM), slider.field("max"))
        assertEquals(2, slider.field("value"))
        assertEquals("2", number.text)

        // Slider clamps every touch position into 0..max and calls its listener only when the
        // value changes, and the next assertion expects the stream to end at its maximum.
        slider.touchAt(1f)
        assertEquals(audio.getStreamMaxVolume(STREAM_ALARM), audio.getStreamVolume(STREAM_ALARM))
        assertEquals(audio.getStreamVolume(STREAM_ALARM).toString(), number.text)

        dialog.findViewById<android.view.View>(R.id.btn_settings).performClick()
        assertEquals(VolumeActivity::class.java.name, shadowOf(dialog).nextStartedActivity.component!!.className)
        // Pausing must finish the dialog, so it does not linger behind the screen it opened.
        controller.pause()
        assertTrue(dialog.isFinishing)
    }

    @Test
    @Config(shadows = [LauncherWidgets::class])
    fun volumeWidgetDrawsBarsOpensDialogsAndRedraws() {
        // Maps each bar's view id to its stream and the label string the dialog should receive as
        // its title.
        val bars = mapOf(R.id.widget_sk_media to (STREAM_MUSIC to R.string.label_music),
                R.id.widget_sk_ring to (STREAM_RING to R.string.label_ring),
                R.id.widget_sk_notification to (STREAM_NOTIFICATION to R.string.label_notif),
                R.id.widget_sk_call to (STREAM_VOICE_CALL to R.string.label_voice),
                R.id.widget_sk_alarm to (STREAM_ALARM to R.string.label_alarm),
                R.id.widget_sk_system to (STREAM_SYSTEM to R.string.label_system))
        // Each stream is set to its constant plus one, so every bar expects a different progress;
        // for example, STREAM_VOICE_CALL (0) becomes 1 and STREAM_MUSIC (3) becomes 4.
        bars.values.forEach { (stream, _) -> audio.setStreamVolume(stream, stream + 1, 0) }
        val id = widgets.createWidget(VolumenMaster::class.java, R.layout.widget_4_1)
        // The view is fetched again on each call, because a redraw replaces the widget's view.
        val bar = { view: Int -> widgets.getViewFor(id).findViewById<ProgressBar>(view) }
        bars.forEach { (view, streamAndLabel) ->
            val (stream, label) = streamAndLabel
            assertEquals(audio.getStreamMaxVolume(stream), bar(view).max)
            assertEquals(stream + 1, bar(view).progress)
            bar(view).performClick()
            // nextStartedActivity consumes the intent, so each click checks only the activity that
            // click opened.
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(DialogWidget::class.java.name, opened.component!!.className)
            assertEquals(stream, opened.getIntExtra("stream", -1))
            assertEquals(app.getString(label), opened.getStringExtra("titulo"))
        }

        audio.setStreamVolume(STREAM_MUSIC, 9, 0)
        // The widget must redraw the media bar when it receives this broadcast, without being told
        // a widget id.
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        waitUntil { bar(R.id.widget_sk_media).progress == 9 }
        audio.setStreamVolume(STREAM_RING, 0, 0)
        app.sendBroadcast(Intent("android.media.RINGER_MODE_CHANGED"))
        waitUntil { bar(R.id.widget_sk_ring).progress == 0 }
        // Clicking after a redraw checks that the redrawn ring bar still opens the dialog for
        // STREAM_RING.
        bar(R.id.widget_sk_ring).performClick()
        assertEquals(STREAM_RING, shadowOf(app).nextStartedActivity.getIntExtra("stream", -1))
    }

    @Test
    fun configureScreenMapsTheWidgetToThePickedProfile() {
        val work = saveProfile("Work", STREAM_RING to 1)
        saveProfile("Home", STREAM_RING to 5)
        val id = widgets.createWidget(WidgetProfile::class.java, R.layout.widget_1_1)
        val screen = Robolectric.buildActivity(WidgetConfigure::class.java,
                Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        waitUntil { screen.rv_profiles.childCount == 2 }

        // Deletes the second row ("Home"), then confirms the alert, so only "Work" should remain
        // in the list and in storage.
        screen.rv_profiles.getChildAt(1).findViewById<android.view.View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { screen.rv_profiles.adapter!!.itemCount == 1 }
        assertEquals(listOf("Work"), profiles().map { it.title })

        // Picking a profile must finish the screen with RESULT_OK and the widget id, store the
        // profile's `_id` under that id, and draw the profile's title on the widget.
        screen.rv_profiles.getChildAt(0).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(id, shadowOf(screen).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertEquals(work._id, prefs.getLong(id.toString(), -1))
        assertEquals("Work", widgets.getViewFor(id).findViewById<TextView>(R.id.tv_widget_profile).text)
        // The ring stream is set to 6 first, so the tap that applies Work's ring level of 1 is
        // visible.
        audio.setStreamVolume(STREAM_RING, 6, 0)
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.ll_widget_profile).performClick()
        waitUntil { audio.getStreamVolume(STREAM_RING) == 1 }

        // Opened without a widget id, to check the add button and the toolbar's back navigation.
        val again = Robolectric.buildActivity(WidgetConfigure::class.java).setup().get()
        again.btn_add.performClick()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(again).nextStartedActivityForResult.intent.component!!.className)
        again.my_toolbar.clickNavigation()
        assertTrue(again.isFinishing)
    }

    @Test
    fun profileWidgetDrawsItsProfileAndAppliesItOnTap() {
        val night = saveProfile("Night", STREAM_RING to 0, STREAM_ALARM to 3)
        val id = widgets.createWidget(WidgetProfile::class.java, R.layout.widget_1_1)
        // commit writes synchronously, so the mapping is stored before the update broadcast is
        // handled.
        prefs.edit().putLong(id.toString(), night._id).commit()
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        val title = { widgets.getViewFor(id).findViewById<TextView>(R.id.tv_widget_profile).text.toString() }
        waitUntil { title() == "Night" }

        widgets.getViewFor(id).findViewById<android.view.View>(R.id.ll_widget_profile).performClick()
        waitUntil { audio.getStreamVolume(STREAM_ALARM) == 3 }
        assertEquals(0, audio.getStreamVolume(STREAM_RING))

        // Deleting the widget must remove its id key from the preferences.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED, null, app, WidgetProfile::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        waitUntil { !prefs.contains(id.toString()) }
    }

    @Test
    fun profileWidgetWithoutAProfileStaysBlank() {
        saveProfile("Night", STREAM_RING to 0)
        val id = widgets.createWidget(WidgetProfile::class.java, R.layout.widget_1_1)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        // There is no change to wait for here, so the test sleeps and then drains the main looper
        // to let any update run before it checks that nothing was stored or drawn.
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(prefs.contains(id.toString()))
        assertEquals("", widgets.getViewFor(id).findViewById<TextView>(R.id.tv_widget_profile).text.toString())
    }
}
