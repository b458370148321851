/*
 * Implements Dagger's MembersInjector for WidgetConfigure, setting five fields in one pass. The
 * two fragment injectors are set first through the DaggerAppCompatActivity base's static setters.
 * The Room database, the AudioManager and the SharedPreferences are then assigned to the
 * activity's own fields. Each value comes from a fresh provider get() call.
 */
package com.cyrozo.widget.volumebooster;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.support.v4.app.Fragment;

import com.cyrozo.widget.volumebooster.db.AppDatabase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WidgetConfigure_MembersInjector implements MembersInjector<WidgetConfigure> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Supplies the AppDatabase that the activity uses to reach its DAOs.
   */
  private final Provider<AppDatabase> databaseProvider;

  /**
   * Supplies the AudioManager that the activity reads or sets stream volumes through.
   */
  private final Provider<AudioManager> aManagerProvider;

  private final Provider<SharedPreferences> sharedProvider;

  public WidgetConfigure_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<AudioManager> aManagerProvider,
      Provider<SharedPreferences> sharedProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.databaseProvider = databaseProvider;
    this.aManagerProvider = aManagerProvider;
    this.sharedProvider = sharedProvider;
  }

  public static MembersInjector<WidgetConfigure> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<AudioManager> aManagerProvider,
      Provider<SharedPreferences> sharedProvider) {
    // The arguments are passed on in the same order the constructor declares them. Swapping two of
    // them with the same type would still compile but inject the wrong object.
    return new WidgetConfigure_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        databaseProvider,
        aManagerProvider,
        sharedProvider);
  }

  @Override
  public void injectMembers(WidgetConfigure instance) {
    // These base-class injectors must run before the activity's own fields, matching the
    // superclass-first order.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectAManager(instance, aManagerProvider.get());
    injectShared(instance, sharedProvider.get());
  }

  /**
   * The three static setters assign the fields directly, so those fields must be visible within
   * the package.
   */
  public static void injectDatabase(
      WidgetConfigure instance, AppDatabase database) {
    instance.database = database;
  }

  public static void injectAManager(
      WidgetConfigure instance, AudioManager aManager) {
    instance.aManager = aManager;
  }

  public static void injectShared(
      WidgetConfigure instance, SharedPreferences shared) {
    instance.shared = shared;
  }
}
