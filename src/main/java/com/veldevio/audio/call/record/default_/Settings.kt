/*
 * Top-level helpers shared by the app: the default recording format and encoder, clock and
 * elapsed-time formatting, a one-second ticker, RxJava scheduler shortcuts, activity launching,
 * view inflation, a two-button dialog and a file share chooser.
 */
package com.veldevio.audio.call.record.default_

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

inline val defaultFormat: Int
    get() = MediaRecorder.OutputFormat.MPEG_4

/**
 * Maps an output format to a file extension. Only MPEG_4 is known; any other value yields an empty
 * string.
 */
fun stringMediaFormat(outputFormat: Int) = when (outputFormat) {
    MediaRecorder.OutputFormat.MPEG_4 -> "mp4"
    else -> ""
}

inline val defaultAudioEncoder: Int
    get() = MediaRecorder.AudioEncoder.AAC

inline val currentTime: Long
    get() = System.currentTimeMillis()


/**
 * Takes whole seconds, so 125 gives 02:05. Minutes are not capped at 59, so 3600 gives 60:00.
 */
fun secondsToString(pTime: Long): String {
    return String.format("%02d:%02d", pTime / 60, pTime % 60)
}

/**
 * Emits 0, 1, 2 and so on once per second, the first after one second, and delivers each value on
 * the main thread for UI updates. It keeps ticking until disposed.
 */
fun getCounter() =
    Observable.interval(1, TimeUnit.SECONDS).subscribeOn(ioThread).observeOn(mainThread)


fun getDateFromMillis(millis: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    // Calendar months are zero-based, hence the +1. Fields are not padded, so day 5 of the first
    // month prints as 5-1 followed by the year.
    return "${calendar.get(Calendar.DAY_OF_MONTH)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.YEAR)}"
}

inline val newThread: Scheduler
    get() = Schedulers.newThread()

inline val ioThread: Scheduler
    get() = Schedulers.io()

inline val computationThread: Scheduler
    get() = Schedulers.computation()

inline val mainThread
    get() = AndroidSchedulers.mainThread()

private inline fun <reified T : Activity> Activity.loadActivity() {
    ContextCompat.startActivity(
        this,
        Intent(this, T::class.java),
        null
    )
    // The calling activity finishes after starting the target, so pressing back does not return to
    // it.
    finish()
}

private inline fun <reified T : Activity> Activity.loadActivityForResult(bundle: Bundle?, id: Int) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivityForResult(intent, id)
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // Passing the parent with attachToRoot false applies its layout params without adding the view
    // to it.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun showAlertWithTwoButton(context: Activity?, title: String?, message: String?, positive: String, negative: String, actionPositive: (DialogInterface, Int) -> Unit, actionNegative: (DialogInterface, Int) -> Unit) {
    // A null activity leaves the dialog null, so every later call is skipped and nothing is shown.
    val dialog = context?.let { AlertDialog.Builder(it).create() }
    dialog?.setTitle(title)
    dialog?.setMessage(message)
    dialog?.setButton(DialogInterface.BUTTON_POSITIVE, positive) { dialog, which ->
        actionPositive(dialog, which)
    }
    dialog?.setButton(DialogInterface.BUTTON_NEGATIVE, negative) { dialog, which ->
        actionNegative(dialog, which)
    }
    dialog?.show()
}


fun shareFile(file: File, typeMime: String, title: String): Intent {
    val share = Intent(Intent.ACTION_SEND)
    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
    share.type = typeMime
    return Intent.createChooser(share, title)
}
