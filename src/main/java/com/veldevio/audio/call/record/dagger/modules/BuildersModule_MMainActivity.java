/*
 * Adds MainActivity to the activity injector map, with its class as the key and the
 * MainActivitySubcomponent builder as the factory value. Injecting MainActivity therefore creates
 * a subcomponent that supplies its members.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.app.Activity;

import com.cyrozo.widget.volumebooster.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_MMainActivity.MainActivitySubcomponent.class
)
public abstract class BuildersModule_MMainActivity {
  private BuildersModule_MMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * As a subcomponent of the graph that installs this module, it can hand MainActivity bindings
   * from that parent graph.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> { }
  }
}
