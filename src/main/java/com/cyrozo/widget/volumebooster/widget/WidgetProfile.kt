/*
 * Home-screen widget that shows a saved volume profile and applies it when tapped. Default shared
 * preferences map each widget id, stored as a string key, to a profile _id. onUpdate reads that
 * mapping, loads the profile from the Room database on the IO scheduler, and fills the widget's
 * title, icon and click intent on the main thread. A tap sends a broadcast carrying the _id, which
 * onReceive uses to set each stream volume in the profile before refreshing all widgets. onDeleted
 * drops the mapping for removed widgets.
 */
package com.cyrozo.widget.volumebooster.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.arch.persistence.room.Room
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.preference.PreferenceManager
import android.widget.RemoteViews

import com.orhanobut.logger.Logger
import com.veldevio.audio.call.record.default_.ioThread
import com.veldevio.audio.call.record.default_.mainThread
import com.cyrozo.widget.volumebooster.R
import com.cyrozo.widget.volumebooster.db.AppDatabase

import io.reactivex.rxkotlin.subscribeBy

import android.os.Build
import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.PendingIntent
import android.support.v7.content.res.AppCompatResources

class WidgetProfile : AppWidgetProvider() {

    companion object {
        /**
         * Action set on the click broadcast built in onUpdate.
         */
        val APP_WIDGET_RECEIVE = "android.appwidget.action.RECEIVE"
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.e("llega")
        super.onReceive(context, intent)
        // only an else branch: the body runs for every received action
        when (intent.action.filter { APP_WIDGET_RECEIVE.equals(it) }) {
            else -> {
                // Each broadcast opens its own database handle, which doFinally closes once the
                // profile stream completes or fails.
                val db = Room.databaseBuilder(context, AppDatabase::class.java, "ProfilesDB").build()
                val am= context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                // Each settings entry becomes one emission, so an entry key → value sets stream
                // key to volume value. Flags 0 changes the level without showing the system volume
                // UI.
                db.profilesDao().getSingleProfileById(intent.getLongExtra("_id", -1L))
                        .subscribeOn(ioThread)
                        .map { it.settings.entries }
                        .toObservable()
                        .flatMapIterable { it }
                        .observeOn(mainThread)
                        .doFinally { db.close() }
                        .subscribeBy(
                                onError = { Logger.e("_ID not found") },
                                onComplete = { },
                                onNext = {
                                    am.setStreamVolume(it.key, it.value, 0)
                                }
                        )

                // The volume chain runs asynchronously, so this refresh of every instance of this
                // widget does not wait for the volumes to be set.
                val manager = AppWidgetManager.getInstance(context)
                val thisWidget = ComponentName(context, WidgetProfile::class.java)
                when (intent.action.filter { AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(it) }) {
                    else -> {
                        val allWidgetIds = manager.getAppWidgetIds(thisWidget)
                        onUpdate(context, manager, allWidgetIds)
                    }
                }
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        // Keys are widget ids as strings, so widget 12 clears key "12". Removing a key that is
        // absent leaves the preferences unchanged.
        for (id: Int in appWidgetIds) {
            shared.edit().remove(id.toString()).apply()
        }
        super.onDeleted(context, appWidgetIds)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager,
                          appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "ProfilesDB").build()
        // All ids share one RemoteViews. Each onSuccess overwrites its fields and pushes whatever
        // state it holds at that moment to its own id.
        val views = RemoteViews(context.packageName, R.layout.widget_1_1)

        for (id: Int in appWidgetIds) {
            // A widget with no stored mapping reads -1 and is left untouched.
            val _id = shared.getLong(id.toString(), -1L)
            if (_id >= 0) {                                              //_ID debe ser >= 0
                db.profilesDao().getSingleProfileById(_id)
                        .subscribeOn(ioThread)
                        .observeOn(mainThread)
                        .subscribeBy(
                                onSuccess = {
                                    views.setTextViewText(R.id.tv_widget_profile, it.title)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        views.setImageViewResource(R.id.img_icon_widget,  it.icon)
                                    } else {
                                       // Before Lollipop, the icon is drawn into an ARGB_8888
                                       // bitmap at its intrinsic size and sent as a bitmap instead
                                       // of a resource id. The !! throws if the drawable cannot be
                                       // loaded.
                                       val d = AppCompatResources.getDrawable(context, it.icon)!!
                                       val b = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
                                       val c = Canvas(b)
                                       // The bounds match the bitmap size, so the drawable fills
                                       // the whole bitmap.
                                       d.setBounds(0, 0, c.width, c.height)
                                       d.draw(c)
                                        views.setImageViewBitmap(R.id.img_icon_widget,  b)
                                    }
                                    val intentActivateProfile = Intent()
                                    intentActivateProfile.putExtra("_id",  it._id)
                                    intentActivateProfile.action = APP_WIDGET_RECEIVE
                                    views.setOnClickPendingIntent(R.id.ll_widget_profile,
                                            PendingIntent.getBroadcast(
                                                    context,
                                                    id,
                                                    intentActivateProfile, PendingIntent.FLAG_UPDATE_CURRENT))

                                    appWidgetManager.updateAppWidget(id, views)
                                }
                        )
            }
        }
    }
}
