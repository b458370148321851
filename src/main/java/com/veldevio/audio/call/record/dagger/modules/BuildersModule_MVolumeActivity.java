/*
 * Binds the injector for VolumeActivity. The VolumeActivitySubcomponent builder goes into the
 * activity injector map under VolumeActivity's class key. The subcomponent listed in the module
 * annotation is what that builder creates.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.app.Activity;

import com.cyrozo.widget.volumebooster.VolumeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_MVolumeActivity.VolumeActivitySubcomponent.class
)
public abstract class BuildersModule_MVolumeActivity {
  private BuildersModule_MVolumeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(VolumeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VolumeActivitySubcomponent.Builder builder);

  /**
   * Extending AndroidInjector of VolumeActivity gives the subcomponent its inject method for that
   * activity type.
   */
  @Subcomponent
  public interface VolumeActivitySubcomponent extends AndroidInjector<VolumeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VolumeActivity> { }
  }
}
