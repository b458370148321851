/*
 * Implements Dagger's MembersInjector for EditProfileActivity by setting its listVolume and
 * database fields from two providers.
 */
package com.cyrozo.widget.volumebooster;

import com.cyrozo.widget.volumebooster.db.AppDatabase;
import com.cyrozo.widget.volumebooster.pojo.AudioDetail;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<ArrayList<AudioDetail>> listVolumeProvider;

  private final Provider<AppDatabase> databaseProvider;

  public EditProfileActivity_MembersInjector(
      Provider<ArrayList<AudioDetail>> listVolumeProvider,
      Provider<AppDatabase> databaseProvider) {
    this.listVolumeProvider = listVolumeProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<ArrayList<AudioDetail>> listVolumeProvider,
      Provider<AppDatabase> databaseProvider) {
    return new EditProfileActivity_MembersInjector(listVolumeProvider, databaseProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Each call asks its provider again with get(), so whether the activity receives a shared or a
    // new list or database depends on how each provider is bound.
    injectListVolume(instance, listVolumeProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * These static setters assign the fields directly, so those fields must be visible within the
   * package. Other injectors can call them to set a single field without building this object.
   */
  public static void injectListVolume(
      EditProfileActivity instance, ArrayList<AudioDetail> listVolume) {
    instance.listVolume = listVolume;
  }

  public static void injectDatabase(
      EditProfileActivity instance, AppDatabase database) {
    instance.database = database;
  }
}
