/*
 * Robolectric tests of EditProfileActivity. With no "_id" extra it starts from the device's
 * current stream levels and inserts a new profile. With an "_id" it loads that profile, saves the
 * change as an update and sends one widget update broadcast. A save pressed before the load
 * finishes still updates the same row. An unknown id ends with a toast and RESULT_CANCELED, and
 * back or the toolbar arrow also cancel. Database work runs on Schedulers.io(), so the checks that
 * depend on it poll through waitUntil, which idles the main looper.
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
import android.support.v7.app.AlertDialog
import com.cyrozo.widget.volumebooster.adapter.VolumeControlAdapter
import kotlinx.android.synthetic.main.activity_edit_profile.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    /**
     * The six streams, in the order the adapter is expected to list its rows.
     */
    private val streams = listOf(STREAM_MUSIC, STREAM_ALARM, STREAM_NOTIFICATION, STREAM_RING, STREAM_SYSTEM, STREAM_VOICE_CALL)

    /**
     * Counts the widget update broadcasts sent so far in this test: none is expected for a new
     * profile and exactly one for an edit.
     */
    private fun updateBroadcasts() = shadowOf(app).broadcastIntents.count { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }

    @Test
    fun newProfileStartsFromCurrentVolumesAndIsSaved() {
        // Sets each stream to its constant plus one so that each row's volume can be traced to its
        // stream; for example, a stream whose constant is 3 is set to 4.
        streams.forEach { audio.setStreamVolume(it, it + 1, 0) }
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.newprofile), screen.toolbar_title.text)
        val items = (screen.rv_volume.adapter as VolumeControlAdapter).items
        assertEquals(streams, items.map { it.stream })
        assertEquals(streams.map { it + 1 }, items.map { it.volume })
        // The first row, media, carries the full media icon.
        assertEquals(R.mipmap.full_icono1_media, items[0].icon)
        // A scrolled list binds a row's holder to another item: the first item keeps its volume.
        screen.rv_volume.adapter.bindViewHolder(screen.rv_volume.findViewHolderForAdapterPosition(0), 1)

        // Tapping the icon opens a picker dialog. Choosing ic_3 stores that drawable in the icon
        // view's tag and closes the dialog.
        screen.icon.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.view.View>(R.id.ic_3)!!.performClick()
        assertEquals(R.drawable.ic_insert_emoticon_black_24dp, screen.icon.tag)
        assertFalse(dialog.isShowing)

        screen.fab.performClick()
        // An empty name is refused with a toast, and the screen stays open.
        assertEquals("Mustn't be empty", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        screen.ed_name.setText("Night")
        screen.fab.performClick()
        // The save runs off the main thread, so the test waits for the screen to finish instead of
        // checking straight after the click.
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = profiles().single()
        assertEquals("Night", saved.title)
        assertEquals(R.drawable.ic_insert_emoticon_black_24dp, saved.icon)
        // The stored settings map each stream to the level the screen started with, unchanged by
        // the rebind above.
        assertEquals(streams.associateWith { it + 1 }, saved.settings)
        // Inserting a new profile sends no widget update.
        assertEquals(0, updateBroadcasts())
    }

    @Test
    fun editingUpdatesTheProfileAndTellsTheWidgets() {
        // Stored before the screen opens, so the screen can load it by the id passed as "_id".
        val stored = saveProfile("Work", STREAM_RING to 2, STREAM_MUSIC to 0)
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java,
                Intent().putExtra("_id", stored._id)).setup().get()
        assertEquals(app.getString(R.string.editprofile), screen.toolbar_title.text)
        // The name only appears after the asynchronous load, hence the wait.
        waitUntil { screen.ed_name.text.toString() == "Work" }
        val items = (screen.rv_volume.adapter as VolumeControlAdapter).items
        // In that row the stored ring level of 2 replaces the device's current level.
        assertEquals(2, items.first { it.stream == STREAM_RING }.volume)

        screen.ed_name.setText("Office")
        screen.fab.performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val updated = profiles().single()
        assertEquals(stored._id, updated._id)
        assertEquals("Office", updated.title)
        assertEquals(2, updated.settings[STREAM_RING])
        // Updating an existing profile sends exactly one ACTION_APPWIDGET_UPDATE broadcast.
        assertEquals(1, updateBroadcasts())
    }

    @Test
    fun editSavedBeforeItsProfileLoadsAndAMissingProfile() {
        val stored = saveProfile("Work", STREAM_RING to 2)
        lateinit var early: EditProfileActivity
        // The screen is built and saved while its io work is held back, so the save is pressed
        // before the profile has loaded. whileIoWaits then lets the load and the save run.
        whileIoWaits {
            early = Robolectric.buildActivity(EditProfileActivity::class.java,
                    Intent().putExtra("_id", stored._id)).setup().get()
            early.ed_name.setText("Office")
            early.fab.performClick()
        }
        waitUntil { early.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(early).resultCode)
        // The single row keeps its id and takes the new name, so the early save updated the row
        // rather than inserting a second one.
        assertEquals(listOf(stored._id to "Office"), profiles().map { it._id to it.title })

        val missing = Robolectric.buildActivity(EditProfileActivity::class.java,
                Intent().putExtra("_id", stored._id + 1)).setup().get()
        waitUntil { missing.isFinishing }
        assertEquals("Profile not found", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(missing).resultCode)
    }

    @Test
    fun leavingGivesCanceled() {
        val back = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Back finishes with RESULT_CANCELED, so the caller sees nothing saved.
        back.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
        val arrow = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        arrow.my_toolbar.clickNavigation()
        assertTrue(arrow.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(arrow).resultCode)
    }
}
