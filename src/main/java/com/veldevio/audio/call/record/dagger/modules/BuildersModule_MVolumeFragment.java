/*
 * Registers VolumeFragment in the support-library fragment injector map, keyed by its class. The
 * VolumeFragmentSubcomponent builder is the factory that creates a subcomponent for each
 * injection.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.support.v4.app.Fragment;

import com.cyrozo.widget.volumebooster.fragments.VolumeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_MVolumeFragment.VolumeFragmentSubcomponent.class
)
public abstract class BuildersModule_MVolumeFragment {
  private BuildersModule_MVolumeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(VolumeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(VolumeFragmentSubcomponent.Builder builder);

  /**
   * The Builder extends AndroidInjector.Builder, which takes the fragment instance as a seed
   * before building, so the subcomponent can bind that instance.
   */
  @Subcomponent
  public interface VolumeFragmentSubcomponent extends AndroidInjector<VolumeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VolumeFragment> { }
  }
}
