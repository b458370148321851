/*
 * Registers WidgetConfigure for activity injection: the WidgetConfigureSubcomponent builder is
 * bound into the activity injector factory map under WidgetConfigure's class key.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.app.Activity;

import com.cyrozo.widget.volumebooster.WidgetConfigure;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_MWidgetConfigure.WidgetConfigureSubcomponent.class
)
public abstract class BuildersModule_MWidgetConfigure {
  private BuildersModule_MWidgetConfigure() {}

  /**
   * Binds returns the builder itself as the factory, so no method body is needed; this only
   * type-checks because the builder extends AndroidInjector.Builder.
   */
  @Binds
  @IntoMap
  @ActivityKey(WidgetConfigure.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WidgetConfigureSubcomponent.Builder builder);

  @Subcomponent
  public interface WidgetConfigureSubcomponent extends AndroidInjector<WidgetConfigure> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WidgetConfigure> { }
  }
}
