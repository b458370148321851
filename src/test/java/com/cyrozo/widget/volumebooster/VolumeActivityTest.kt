/*
 * Robolectric tests of VolumeActivity. Its six sliders take each stream's maximum and current
 * level, set the stream when touched, and follow VOLUME_CHANGED_ACTION broadcasts. The bottom bar
 * swaps VolumeFragment and ProfilesFragment along with their titles. The profiles list applies,
 * edits, deletes and adds profiles, and work still in flight when the tab changes completes
 * anyway. A ring level refused by Do Not Disturb, or a profile deleted meanwhile, is reported in a
 * snackbar, while any other levels that can be set still are.
 */
package com.cyrozo.widget.volumebooster

import android.app.Activity
import android.content.Intent
import android.media.AudioManager.STREAM_ALARM
import android.media.AudioManager.STREAM_MUSIC
import android.media.AudioManager.STREAM_NOTIFICATION
import android.media.AudioManager.STREAM_RING
import android.media.AudioManager.STREAM_SYSTEM
import android.media.AudioManager.STREAM_VOICE_CALL
import android.os.Looper
import android.preference.PreferenceManager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.cyrozo.widget.volumebooster.fragments.ProfilesFragment
import com.cyrozo.widget.volumebooster.fragments.VolumeFragment
import com.gc.materialdesign.views.Slider
import kotlinx.android.synthetic.main.activity_volume.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VolumeActivityTest {
    /**
     * Maps each stream to the slider that shows it on the volume tab.
     */
    private val sliders = mapOf(STREAM_MUSIC to R.id.seek_volume_media, STREAM_RING to R.id.seek_volume_ring,
            STREAM_SYSTEM to R.id.seek_volume_system, STREAM_ALARM to R.id.seek_volume_alarm,
            STREAM_NOTIFICATION to R.id.seek_volume_notification, STREAM_VOICE_CALL to R.id.seek_volume_call)

    /**
     * setup takes the activity through create, start, resume and visible, so each call gives a
     * fresh screen ready for clicks.
     */
    private fun open(): VolumeActivity = Robolectric.buildActivity(VolumeActivity::class.java).setup().get()

    /**
     * Clicks a bottom bar item, then runs the main looper so that the fragment change takes
     * effect.
     */
    private fun VolumeActivity.tab(id: Int) {
        findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null while no snackbar is on screen, so waitUntil can poll for one.
     */
    private fun VolumeActivity.snackbar() = findViewById<TextView>(android.support.design.R.id.snackbar_text)?.text?.toString()

    @Test
    fun slidersFollowAndSetTheStreams() {
        // Each stream is set to its constant plus one, so each slider's value can be matched to
        // its stream.
        sliders.keys.forEach { audio.setStreamVolume(it, it + 1, 0) }
        val screen = open()
        sliders.forEach { (stream, id) ->
            val slider = screen.findViewById<Slider>(id)
            // Slider keeps max and value in private fields, which field() reads by reflection.
            assertEquals(audio.getStreamMaxVolume(stream), slider.field("max"))
            assertEquals(stream + 1, slider.field("value"))
        }
        // Touching the right edge sets the stream to its maximum at once.
        screen.findViewById<Slider>(R.id.seek_volume_alarm).touchAt(1f)
        assertEquals(audio.getStreamMaxVolume(STREAM_ALARM), audio.getStreamVolume(STREAM_ALARM))

        // A level changed outside the app arrives as this broadcast, and the ring slider moves to
        // 6 once the main looper delivers it.
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", STREAM_RING)
                .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 6))
        waitUntil { screen.findViewById<Slider>(R.id.seek_volume_ring).field("value") == 6 }
    }

    @Test
    fun bottomBarSwitchesSectionsAndBackFollowsTheReadmePreference() {
        val screen = open()
        screen.findViewById<android.view.View>(R.id.action_profiles).performClick()
        // The profiles list loads asynchronously, so the test waits for its adapter before
        // checking the fragment.
        waitUntil { screen.findViewById<RecyclerView>(R.id.rv_profiles)?.adapter != null }
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.main_fragment) is ProfilesFragment)
        assertEquals(app.getString(R.string.title_profiles), screen.toolbar_title.text)
        screen.findViewById<android.view.View>(R.id.action_volume).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.main_fragment) is VolumeFragment)
        assertEquals(app.getString(R.string.volumebooster), screen.toolbar_title.text)

        // With README unset, back starts Instructions.
        screen.onBackPressed()
        assertEquals(Instructions::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // With README false, the toolbar arrow goes to MainActivity instead and finishes this
        // screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(Instructions.README, false).commit()
        val arrow = open()
        arrow.my_toolbar.clickNavigation()
        assertEquals(MainActivity::class.java.name, shadowOf(arrow).nextStartedActivity.component!!.className)
        assertTrue(arrow.isFinishing)
    }

    @Test
    fun profilesListAppliesEditsDeletesAndReloads() {
        // Row 0 turns out to be Quiet, as the snackbar below confirms.
        val quiet = saveProfile("Quiet", STREAM_RING to 1, STREAM_MUSIC to 2)
        saveProfile("Loud", STREAM_RING to 7)
        val screen = open()
        screen.findViewById<android.view.View>(R.id.action_profiles).performClick()
        waitUntil { screen.findViewById<RecyclerView>(R.id.rv_profiles)?.childCount == 2 }
        val list = screen.findViewById<RecyclerView>(R.id.rv_profiles)

        // Tapping a row applies its levels off the main thread, so the test waits until music
        // reaches 2.
        list.getChildAt(0).performClick()
        waitUntil { audio.getStreamVolume(STREAM_MUSIC) == 2 }
        assertEquals(1, audio.getStreamVolume(STREAM_RING))
        waitUntil { screen.findViewById<TextView>(android.support.design.R.id.snackbar_text) != null }
        assertEquals("Profile 'Quiet' has been activated",
                screen.findViewById<TextView>(android.support.design.R.id.snackbar_text).text.toString())

        list.getChildAt(0).findViewById<android.view.View>(R.id.btn_edit).performClick()
        // Edit starts EditProfileActivity for a result, with the profile's id as "_id".
        val edit = shadowOf(screen).nextStartedActivityForResult
        assertEquals(EditProfileActivity::class.java.name, edit.intent.component!!.className)
        assertEquals(quiet._id, edit.intent.getLongExtra("_id", -1))

        list.getChildAt(0).findViewById<android.view.View>(R.id.btn_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's positive button removes the profile from both the database and the list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { list.adapter.itemCount == 1 }
        assertEquals(listOf("Loud"), profiles().map { it.title })

        screen.findViewById<android.view.View>(R.id.btn_add).performClick()
        val add = shadowOf(screen).nextStartedActivityForResult
        // Add passes no extras, which EditProfileActivity treats as a new profile.
        assertNull(add.intent.extras)
        saveProfile("New")
        // Returning RESULT_OK makes the list reload from the database and show the profile saved
        // in the meantime.
        shadowOf(screen).receiveResult(add.intent, Activity.RESULT_OK, Intent())
        waitUntil { list.adapter.itemCount == 2 }
    }

    @Test
    fun profilesTabLeftBeforeItsWorkEnds() {
        saveProfile("Quiet", STREAM_MUSIC to 2)
        saveProfile("Loud", STREAM_MUSIC to 9)
        val screen = open()
        // Opens the profiles tab and leaves it while its load is held. When the load runs
        // afterwards, its result arrives after the volume tab has replaced it.
        whileIoWaits { screen.tab(R.id.action_profiles); screen.tab(R.id.action_volume) }

        screen.tab(R.id.action_profiles)
        waitUntil { screen.findViewById<RecyclerView>(R.id.rv_profiles)?.childCount == 2 }
        val list = screen.findViewById<RecyclerView>(R.id.rv_profiles)
        screen.findViewById<android.view.View>(R.id.btn_add).performClick()
        val add = shadowOf(screen).nextStartedActivityForResult
        // Apply, delete and the reload after a returned result are all started, and the tab is
        // left before any io work runs.
        whileIoWaits {
            list.getChildAt(0).performClick()
            list.getChildAt(1).findViewById<android.view.View>(R.id.btn_delete).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(screen).receiveResult(add.intent, Activity.RESULT_OK, Intent())
            screen.tab(R.id.action_volume)
        }
        // The work still completes after the fragment is gone: Quiet's music level is applied and
        // Loud is deleted.
        assertEquals(2, audio.getStreamVolume(STREAM_MUSIC))
        assertEquals(listOf("Quiet"), profiles().map { it.title })
    }

    @Test
    @Config(shadows = [DoNotDisturbAudio::class])
    fun ringLevelRefusedByDoNotDisturbAndMissingProfile() {
        audio.setStreamVolume(STREAM_RING, 3, 0)
        saveProfile("Silent", STREAM_RING to 0, STREAM_MUSIC to 4)
        val gone = saveProfile("Gone", STREAM_MUSIC to 9)
        val screen = open()
        val ring = screen.findViewById<Slider>(R.id.seek_volume_ring)
        // Touching the left edge asks for ring 0, which is refused, so both the stream and the
        // slider stay at 3.
        ring.touchAt(0f)
        assertEquals(3, audio.getStreamVolume(STREAM_RING))
        assertEquals(3, ring.field("value"))
        // DialogWidget, given the "stream" extra, shows one slider for ring. A refused level
        // leaves both the stream and its indicator at 3.
        val dialog = Robolectric.buildActivity(DialogWidget::class.java, Intent().putExtra("stream", STREAM_RING)).setup().get()
        dialog.findViewById<Slider>(R.id.sk_media).touchAt(0f)
        assertEquals(3, audio.getStreamVolume(STREAM_RING))
        assertEquals("3", dialog.findViewById<TextView>(R.id.tv_indicator).text)

        screen.tab(R.id.action_profiles)
        waitUntil { screen.findViewById<RecyclerView>(R.id.rv_profiles)?.childCount == 2 }
        val list = screen.findViewById<RecyclerView>(R.id.rv_profiles)
        list.getChildAt(0).performClick()
        waitUntil { screen.snackbar() != null }
        // Silent's music level applies but its refused ring level does not, so the snackbar
        // reports partial activation.
        assertEquals("Profile 'Silent' was only partly activated", screen.snackbar())
        assertEquals(4, audio.getStreamVolume(STREAM_MUSIC))
        assertEquals(3, audio.getStreamVolume(STREAM_RING))

        // Runs the looper five seconds ahead so that the first snackbar can time out before the
        // next check waits for a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Gone is deleted without the list knowing, so its row stays while tapping it finds no
        // profile.
        db { it.profilesDao().deleteProfile(gone) }
        list.getChildAt(1).performClick()
        waitUntil { screen.snackbar() != null }
        assertEquals("Profile 'Gone' couldn't be activated", screen.snackbar())
        // Music stays at Silent's 4, since nothing from Gone is applied.
        assertEquals(4, audio.getStreamVolume(STREAM_MUSIC))
    }
}
