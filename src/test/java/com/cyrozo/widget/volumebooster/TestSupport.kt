package com.cyrozo.widget.volumebooster

import android.app.Application
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.arch.persistence.room.Room
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.Toolbar
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.RemoteViews
import com.cyrozo.widget.volumebooster.db.AppDatabase
import com.cyrozo.widget.volumebooster.pojo.Profile
import com.gc.materialdesign.views.Slider
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowAudioManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

val app: Application get() = RuntimeEnvironment.getApplication()
val audio get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

/** Runs the main looper until the condition holds: the app's Rx work runs on Schedulers.io(). */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Runs the block while the app's Schedulers.io() work waits, then lets that work run and delivers its
 * results. An error that reaches no handler fails the test, as it ends the app on a phone.
 */
fun whileIoWaits(block: () -> Unit) {
    val gate = CountDownLatch(1)
    val io = Executors.newSingleThreadExecutor()
    io.execute { gate.await() }
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
    try {
        block()
        shadowOf(Looper.getMainLooper()).idle()
    } finally {
        RxJavaPlugins.setIoSchedulerHandler(null)
        gate.countDown()
        io.shutdown()
        io.awaitTermination(10, TimeUnit.SECONDS)
    }
    val thread = Thread.currentThread()
    val handler = thread.uncaughtExceptionHandler
    thread.setUncaughtExceptionHandler { _, error -> throw error }
    try {
        shadowOf(Looper.getMainLooper()).idle()
    } finally {
        thread.uncaughtExceptionHandler = handler
    }
}

/** Runs work on the app's "ProfilesDB", opened as AppModule opens it and used off the main thread as the app does. */
fun <T : Any> db(work: (AppDatabase) -> T): T {
    val database = Room.databaseBuilder(app, AppDatabase::class.java, "ProfilesDB").build()
    try {
        return Single.fromCallable { work(database) }.subscribeOn(Schedulers.io()).blockingGet()
    } finally {
        database.close()
    }
}

fun profiles(): List<Profile> = db { it.profilesDao().getAllProfiles().blockingGet() }

fun saveProfile(title: String, vararg volumes: Pair<Int, Int>): Profile {
    db { it.profilesDao().insertProfile(Profile(0, R.drawable.ic_star_black_24dp, title, hashMapOf(*volumes))) }
    return profiles().first { it.title == title }
}

fun Slider.field(name: String) = Slider::class.java.getDeclaredField(name).also { it.isAccessible = true }.getInt(this)

/** A finger put down on the view at a fraction of its width and lifted there. */
fun View.touchAt(fraction: Float) {
    val x = width * fraction
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, height / 2f, 0))
    }
}

fun Toolbar.clickNavigation() {
    (0 until childCount).map { getChildAt(it) }.first { it is ImageButton }.performClick()
}

/** Android 7 and later, on a phone without a vibrator: a ring level of 0 would switch on Do Not Disturb, which needs its access. */
@Implements(AudioManager::class)
class DoNotDisturbAudio : ShadowAudioManager() {
    @Implementation
    override fun setStreamVolume(streamType: Int, index: Int, flags: Int) {
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (streamType == AudioManager.STREAM_RING && index == 0 && !nm.isNotificationPolicyAccessGranted)
            throw SecurityException("Not allowed to change Do Not Disturb state")
        super.setStreamVolume(streamType, index, flags)
    }
}

/** A launcher's widget host: a full update replaces the widget's views, a partial one changes the views it has. */
@Implements(AppWidgetManager::class)
class LauncherWidgets : ShadowAppWidgetManager() {
    init { setAlwaysRecreateViewsDuringUpdate(true) }

    @Implementation
    fun partiallyUpdateAppWidget(appWidgetIds: IntArray, views: RemoteViews) {
        appWidgetIds.forEach { views.reapply(app, getViewFor(it)) }
    }
}
