/*
 * Builds the ArrayList of AudioDetail by getting an AudioManager from amProvider and passing it to
 * the module's provideListAudioDetail. Because this factory chains onto the AudioManager binding,
 * the list can only be built after that binding resolves. A null list fails with a
 * NullPointerException.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.media.AudioManager;

import com.cyrozo.widget.volumebooster.pojo.AudioDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AppModule_ProvideListAudioDetailFactory implements Factory<ArrayList<AudioDetail>> {
  private final AppModule module;

  /**
   * Only resolved inside get(), so the AudioManager is not looked up until the list is requested.
   */
  private final Provider<AudioManager> amProvider;

  public AppModule_ProvideListAudioDetailFactory(AppModule module, Provider<AudioManager> amProvider) {
    this.module = module;
    this.amProvider = amProvider;
  }

  /**
   * Each call fetches the AudioManager and asks the module for the list again, so callers get a
   * new list unless provideListAudioDetail hands back a reused one.
   */
  @Override
  public ArrayList<AudioDetail> get() {
    return Preconditions.checkNotNull(
        module.provideListAudioDetail(amProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideListAudioDetailFactory create(AppModule module,
      Provider<AudioManager> amProvider) {
    return new AppModule_ProvideListAudioDetailFactory(module, amProvider);
  }

  /**
   * For callers that already hold an AudioManager; it applies the same null check as get().
   */
  public static ArrayList<AudioDetail> proxyProvideListAudioDetail(AppModule instance,
      AudioManager am) {
    return Preconditions.checkNotNull(
        instance.provideListAudioDetail(am),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
