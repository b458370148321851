/*
 * Registers ProfilesFragment for injection through the support-library fragment map. FragmentKey
 * keys the entry by the fragment class, and the ProfilesFragmentSubcomponent builder serves as its
 * factory.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.support.v4.app.Fragment;

import com.cyrozo.widget.volumebooster.fragments.ProfilesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BuildersModule_MProfileFragment.ProfilesFragmentSubcomponent.class
)
public abstract class BuildersModule_MProfileFragment {
  private BuildersModule_MProfileFragment() {}

  /**
   * Uses the support Fragment type and FragmentKey rather than the framework ones, so this entry
   * goes into the support fragment injector map.
   */
  @Binds
  @IntoMap
  @FragmentKey(ProfilesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ProfilesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ProfilesFragmentSubcomponent extends AndroidInjector<ProfilesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfilesFragment> { }
  }
}
