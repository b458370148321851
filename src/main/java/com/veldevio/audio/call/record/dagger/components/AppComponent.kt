/*
 * Root singleton Dagger graph that injects App, combining Android injection, per-screen injector
 * bindings and app-wide providers.
 */
package com.veldevio.audio.call.record.dagger.components

import android.app.Application
import com.veldevio.audio.call.record.dagger.modules.AppModule
import com.veldevio.audio.call.record.dagger.modules.BuildersModule
import com.cyrozo.widget.volumebooster.App
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(modules = [(AndroidInjectionModule::class), (BuildersModule::class), (AppModule::class)])
interface AppComponent : AndroidInjector<App> {

    @Component.Builder
    interface Builder {
        /**
         * application() must be called before build(), because the Context provider in AppModule
         * is derived from this bound Application.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    override fun inject(instance: App)
}
