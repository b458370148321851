/*
 * Registers the injector for EditProfileActivity. The subcomponent's builder is bound into the map
 * of activity injector factories, keyed by the activity class. Injecting that activity looks up
 * this entry and builds a subcomponent for it.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.app.Activity;

import com.cyrozo.widget.volumebooster.EditProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_MEditProfileActivity.EditProfileActivitySubcomponent.class
)
public abstract class BuildersModule_MEditProfileActivity {
  /**
   * The private constructor blocks subclassing; the class only carries binding declarations read
   * by Dagger.
   */
  private BuildersModule_MEditProfileActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EditProfileActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditProfileActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> { }
  }
}
