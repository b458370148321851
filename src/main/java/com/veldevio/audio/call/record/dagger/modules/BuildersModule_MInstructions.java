/*
 * Registers how Instructions gets its dependencies: the InstructionsSubcomponent Builder is bound
 * as that activity's AndroidInjector.Factory under the Instructions class key in the activity
 * injector map.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.app.Activity;

import com.cyrozo.widget.volumebooster.Instructions;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_MInstructions.InstructionsSubcomponent.class
)
public abstract class BuildersModule_MInstructions {
  private BuildersModule_MInstructions() {}

  /**
   * A second module adding an entry under the same Instructions key would create a duplicate map
   * key, which Dagger rejects when building the graph.
   */
  @Binds
  @IntoMap
  @ActivityKey(Instructions.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(InstructionsSubcomponent.Builder builder);

  @Subcomponent
  public interface InstructionsSubcomponent extends AndroidInjector<Instructions> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Instructions> { }
  }
}
