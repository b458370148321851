/*
 * Fills the injected fields of a ProfilesFragment from five providers. The constructor, or the
 * static create factory that wraps it, stores the providers; injectMembers then calls get() on
 * each and assigns the results in a fixed order: the child-fragment injector first, then the
 * database, application context, notification manager and audio manager. The public static setters
 * assign a single field from a value the caller already has, without going through a provider.
 */
package com.cyrozo.widget.volumebooster.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.support.v4.app.Fragment;

import com.cyrozo.widget.volumebooster.db.AppDatabase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfilesFragment_MembersInjector implements MembersInjector<ProfilesFragment> {
  /**
   * Supplies the injector that the fragment's Dagger base class uses for its own child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<NotificationManager> nManagerProvider;

  private final Provider<AudioManager> aManagerProvider;

  public ProfilesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<Context> appContextProvider,
      Provider<NotificationManager> nManagerProvider,
      Provider<AudioManager> aManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.databaseProvider = databaseProvider;
    this.appContextProvider = appContextProvider;
    this.nManagerProvider = nManagerProvider;
    this.aManagerProvider = aManagerProvider;
  }

  public static MembersInjector<ProfilesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<Context> appContextProvider,
      Provider<NotificationManager> nManagerProvider,
      Provider<AudioManager> aManagerProvider) {
    return new ProfilesFragment_MembersInjector(
        childFragmentInjectorProvider,
        databaseProvider,
        appContextProvider,
        nManagerProvider,
        aManagerProvider);
  }

  @Override
  public void injectMembers(ProfilesFragment instance) {
    // ProfilesFragment extends the Dagger support fragment, so its inherited child-injector field
    // is set through that class's injector rather than here; this runs before the four field
    // setters.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Each get() is called once per injectMembers call; whether it yields a fresh or a shared
    // object depends on how the provider is scoped.
    injectDatabase(instance, databaseProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectNManager(instance, nManagerProvider.get());
    injectAManager(instance, aManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and visible from this package
   * for this line to compile.
   */
  public static void injectDatabase(ProfilesFragment instance, AppDatabase database) {
    instance.database = database;
  }

  public static void injectAppContext(ProfilesFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectNManager(ProfilesFragment instance, NotificationManager nManager) {
    instance.nManager = nManager;
  }

  public static void injectAManager(ProfilesFragment instance, AudioManager aManager) {
    instance.aManager = aManager;
  }
}
