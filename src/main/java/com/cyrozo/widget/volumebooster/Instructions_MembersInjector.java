/*
 * Implements Dagger's MembersInjector for Instructions, which fills its SharedPreferences field
 * from one provider each time injectMembers runs.
 */
package com.cyrozo.widget.volumebooster;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Instructions_MembersInjector implements MembersInjector<Instructions> {
  private final Provider<SharedPreferences> sharedProvider;

  public Instructions_MembersInjector(Provider<SharedPreferences> sharedProvider) {
    this.sharedProvider = sharedProvider;
  }

  public static MembersInjector<Instructions> create(
      Provider<SharedPreferences> sharedProvider) {
    return new Instructions_MembersInjector(sharedProvider);
  }

  @Override
  public void injectMembers(Instructions instance) {
    injectShared(instance, sharedProvider.get());
  }

  public static void injectShared(
      Instructions instance, SharedPreferences shared) {
    // The shared field must be visible within the package for this direct assignment to work.
    instance.shared = shared;
  }
}
