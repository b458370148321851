/*
 * Sets the one AudioManager field of a VolumeFragment: the constructor or create keeps the
 * provider, and each injectMembers call takes a value from it and assigns it through the static
 * injectAManager, which can also be called with a ready value.
 */
package com.cyrozo.widget.volumebooster.fragments;

import android.media.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeFragment_MembersInjector implements MembersInjector<VolumeFragment> {
  private final Provider<AudioManager> aManagerProvider;

  public VolumeFragment_MembersInjector(Provider<AudioManager> aManagerProvider) {
    this.aManagerProvider = aManagerProvider;
  }

  public static MembersInjector<VolumeFragment> create(Provider<AudioManager> aManagerProvider) {
    return new VolumeFragment_MembersInjector(aManagerProvider);
  }

  @Override
  public void injectMembers(VolumeFragment instance) {
    injectAManager(instance, aManagerProvider.get());
  }

  public static void injectAManager(VolumeFragment instance, AudioManager aManager) {
    instance.aManager = aManager;
  }
}
