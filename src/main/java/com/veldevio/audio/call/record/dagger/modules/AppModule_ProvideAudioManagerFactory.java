/*
 * Supplies an AudioManager by passing the Context from contextProvider into the module's
 * provideAudioManager. A null result is rejected. get() resolves the Context again on each call,
 * while create and the static proxy method let callers build the factory or call the module
 * directly with a Context already in hand.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAudioManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is cached here, so each get() looks up the Context and calls provideAudioManager
   * again.
   */
  @Override
  public AudioManager get() {
    return Preconditions.checkNotNull(
        module.provideAudioManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAudioManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAudioManagerFactory(module, contextProvider);
  }

  /**
   * For callers that already hold a Context, so no Provider is needed; a null from
   * provideAudioManager throws NullPointerException with the same message as get().
   */
  public static AudioManager proxyProvideAudioManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAudioManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
