package com.cyrozo.widget.volumebooster

import android.app.Application
import android.arch.persistence.room.Room
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.Toolbar
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import com.cyrozo.widget.volumebooster.db.AppDatabase
import com.cyrozo.widget.volumebooster.pojo.Profile
import com.gc.materialdesign.views.Slider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
