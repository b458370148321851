/*
 * Registers each listed activity and fragment with Dagger's Android injection so that it can
 * receive members from the app graph. Every abstract method generates a subcomponent, and a screen
 * left out of this list cannot be injected.
 */
package com.veldevio.audio.call.record.dagger.modules

import com.cyrozo.widget.volumebooster.EditProfileActivity
import com.cyrozo.widget.volumebooster.Instructions
import com.cyrozo.widget.volumebooster.MainActivity
import com.cyrozo.widget.volumebooster.VolumeActivity
import com.cyrozo.widget.volumebooster.WidgetConfigure
import com.cyrozo.widget.volumebooster.fragments.ProfilesFragment
import com.cyrozo.widget.volumebooster.fragments.VolumeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BuildersModule {

    /**
     * The return type, not the method name, decides which class gets an injector.
     */
    @ContributesAndroidInjector
    abstract fun mMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun mWidgetConfigure(): WidgetConfigure

    @ContributesAndroidInjector
    abstract fun mEditProfileActivity(): EditProfileActivity

    @ContributesAndroidInjector
    abstract fun mInstructions(): Instructions

    @ContributesAndroidInjector
    abstract fun mVolumeActivity(): VolumeActivity

    @ContributesAndroidInjector
    abstract fun mProfileFragment(): ProfilesFragment

    @ContributesAndroidInjector
    abstract fun mVolumeFragment(): VolumeFragment
}
