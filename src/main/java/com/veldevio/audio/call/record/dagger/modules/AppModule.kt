/*
 * Supplies app-wide singletons built from the bound Application: its context, the default
 * preferences, the audio and notification system services and the Room database, each created once
 * per component. The Context provider is the base that the other providers derive from. The stream
 * list is unscoped, so every injection reads fresh volume levels from the AudioManager.
 */
package com.veldevio.audio.call.record.dagger.modules

import android.app.Application
import android.app.NotificationManager
import android.arch.persistence.room.Room
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.preference.PreferenceManager
import com.cyrozo.widget.volumebooster.R
import com.cyrozo.widget.volumebooster.db.AppDatabase
import com.cyrozo.widget.volumebooster.pojo.AudioDetail
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        // Returns the application context rather than an activity, so the singletons derived from
        // it can outlive any screen.
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    fun provideAudioManager(context: Context) =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Provides
    @Singleton
    fun provideDB(context: Context) =
        Room.databaseBuilder(context, AppDatabase::class.java, "ProfilesDB").build()

    @Singleton
    @Provides
    fun provideNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    fun provideListAudioDetail(am: AudioManager): ArrayList<AudioDetail> {
        // Entries come in a fixed order: music, alarm, notification, ring, system, voice call.
        // Each gets an icon, the stream's maximum volume, its current volume and the stream
        // constant, so a given list index always maps to the same stream.
        val list = ArrayList<AudioDetail>()
        list.add(AudioDetail(R.mipmap.full_icono1_media, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC), AudioManager.STREAM_MUSIC))
        list.add(AudioDetail(R.mipmap.full_icono5_alarm, am.getStreamMaxVolume(AudioManager.STREAM_ALARM), am.getStreamVolume(AudioManager.STREAM_ALARM), AudioManager.STREAM_ALARM))
        list.add(AudioDetail(R.mipmap.full_icono3_notif, am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), am.getStreamVolume(AudioManager.STREAM_NOTIFICATION), AudioManager.STREAM_NOTIFICATION))
        list.add(AudioDetail(R.mipmap.full_icono2_ring, am.getStreamMaxVolume(AudioManager.STREAM_RING), am.getStreamVolume(AudioManager.STREAM_RING), AudioManager.STREAM_RING))
        list.add(AudioDetail(R.mipmap.full_icono6_system, am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), am.getStreamVolume(AudioManager.STREAM_SYSTEM), AudioManager.STREAM_SYSTEM))
        list.add(AudioDetail(R.mipmap.full_icono4_call, am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), am.getStreamVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.STREAM_VOICE_CALL))

        return list
    }
}
