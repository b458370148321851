/*
 * Sets up the application: Dagger builds the app-wide injector, MultiDex is installed once the
 * base context is attached, and onCreate turns on vector compat, starts Crashlytics, sends the ad
 * library's logged errors to both the logger and Crashlytics, and only then initialises ADpps.
 */
package com.cyrozo.widget.volumebooster

import android.content.Context
import android.support.multidex.MultiDex
import android.support.v7.app.AppCompatDelegate
import com.crashlytics.android.Crashlytics
import com.orhanobut.logger.Logger
import com.veldevio.audio.call.record.dagger.components.DaggerAppComponent
import com.rxdroider.adpps.ADpps
import com.rxdroider.adpps.event.Register
import com.rxdroider.adpps.util.LogUtils
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import io.fabric.sdk.android.Fabric

/**
 * Links this application to Claves, whose methods return the settings the ad library uses.
 */
@Register(tags = ["269"], clazz = Claves::class)
class App : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // DaggerApplication uses this component to inject the activities, including the shared
        // preferences they read.
        return DaggerAppComponent.builder().application(this).build()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed right after super so classes in extra dex files can load before onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate()
        Fabric.with(this@App, Crashlytics())
        // Forward ad library errors to the log and to Crashlytics
        LogUtils.getInstance().setListener { Logger.e(it.message);Crashlytics.logException(it) }
        // Initialised last, after the error listener is set, so errors raised during init are
        // already forwarded.
        ADpps.init(this)
    }
}
