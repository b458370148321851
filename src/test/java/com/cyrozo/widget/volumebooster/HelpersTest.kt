/*
 * Robolectric tests for shared helpers. PreferenciasCompartidas writes to and reads from the
 * default preference file, with fallback values for missing keys. The tests also cover time and
 * date formatting, a media format's file extension, a counter observed on the main thread,
 * share-chooser intents, inflating without attaching, and a two-button alert that shows only when
 * given an Activity.
 */
package com.cyrozo.widget.volumebooster

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.support.v7.app.AlertDialog
import android.widget.LinearLayout
import com.cyrozo.widget.volumebooster.utils.PreferenciasCompartidas
import com.veldevio.audio.call.record.default_.getCounter
import com.veldevio.audio.call.record.default_.getDateFromMillis
import com.veldevio.audio.call.record.default_.inflate
import com.veldevio.audio.call.record.default_.secondsToString
import com.veldevio.audio.call.record.default_.shareFile
import com.veldevio.audio.call.record.default_.showAlertWithTwoButton
import com.veldevio.audio.call.record.default_.stringMediaFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun preferencesAreSavedAndReadInTheDefaultFile() {
        // Each guardar call returns true when the write succeeds.
        assertTrue(PreferenciasCompartidas.guardarString(app, "name", "Quiet"))
        assertTrue(PreferenciasCompartidas.guardarBoolean(app, "on", true))
        assertTrue(PreferenciasCompartidas.guardarInt(app, "count", 3))
        // Reading through PreferenceManager shows that the helper writes to the default preference
        // file, not to a named one.
        assertEquals("Quiet", PreferenceManager.getDefaultSharedPreferences(app).getString("name", null))
        assertEquals("Quiet", PreferenciasCompartidas.leerString(app, "name"))
        assertTrue(PreferenciasCompartidas.leerBoolean(app, "on"))
        assertEquals(3, PreferenciasCompartidas.leerInt(app, "count"))

        // Missing keys fall back to null for strings, false for booleans and -1 for ints.
        assertNull(PreferenciasCompartidas.leerString(app, "missing"))
        assertFalse(PreferenciasCompartidas.leerBoolean(app, "missing"))
        assertEquals(-1, PreferenciasCompartidas.leerInt(app, "missing"))
    }

    @Test
    fun formattingHelpers() {
        // Seconds become zero-padded minutes and seconds: 125 is 2 minutes and 5 seconds, so
        // "02:05".
        assertEquals("02:05", secondsToString(125))
        // Minutes do not roll over into hours: 3600 seconds gives "60:00".
        assertEquals("60:00", secondsToString(3600))
        val day = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 5) }
        // The date is day, month and year joined by dashes, without leading zeros. The month
        // counts from 1, so Calendar.MARCH, which is 2, prints as 3.
        assertEquals("5-3-2026", getDateFromMillis(day.timeInMillis))
        assertEquals("mp4", stringMediaFormat(MediaRecorder.OutputFormat.MPEG_4))
        // THREE_GPP is given no extension, unlike MPEG_4.
        assertEquals("", stringMediaFormat(MediaRecorder.OutputFormat.THREE_GPP))
    }

    @Test
    fun counterTicksOnTheMainThreadFromZero() {
        val ticks = ArrayList<Long>()
        // Each tick asserts it runs on the main looper. The ticks start at 0 and rise by one.
        val subscription = getCounter().subscribe { assertSame(Looper.getMainLooper(), Looper.myLooper()); ticks.add(it) }
        // waitUntil idles the main looper, so ticks posted to it get to run.
        waitUntil { ticks.size == 2 }
        // Disposed before the assertion, so no later tick can be added.
        subscription.dispose()
        assertEquals(listOf(0L, 1L), ticks)
    }

    @Test
    fun shareFileAndInflateBuildWhatTheyName() {
        // shareFile wraps an ACTION_SEND intent for the file in a chooser titled with the last
        // argument.
        val chooser = shareFile(File("/sdcard/call.mp4"), "audio/mp4", "Share")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("audio/mp4", share.type)
        assertEquals(Uri.fromFile(File("/sdcard/call.mp4")), share.getParcelableExtra(Intent.EXTRA_STREAM))

        val parent = LinearLayout(app)
        // inflate takes its layout params from the receiver but does not attach the row. So the
        // row has LinearLayout.LayoutParams and no parent, and the parent stays empty.
        val row = parent.inflate(R.layout.volume_detail)
        assertNull(row.parent)
        assertEquals(0, parent.childCount)
        assertTrue(row.layoutParams is LinearLayout.LayoutParams)
    }

    @Test
    fun alertRunsTheChosenActionAndNeedsAnActivity() {
        val chosen = ArrayList<String>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        showAlertWithTwoButton(activity, "Delete", "Sure?", "Yes", "No",
                { _, which -> chosen.add("yes $which") }, { _, _ -> chosen.add("no") })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Only the negative listener runs; the positive lambda is never called.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The dialog delivers the click through the main looper, hence the wait.
        waitUntil { chosen.isNotEmpty() }
        assertEquals(listOf("no"), chosen)

        ShadowDialog.reset()
        // With a null activity no dialog is shown at all.
        showAlertWithTwoButton(null, "Delete", "Sure?", "Yes", "No", { _, _ -> chosen.add("yes") }, { _, _ -> })
        assertNull(ShadowDialog.getLatestDialog())
    }
}
