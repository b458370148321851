/*
 * Supplies the AppDatabase by handing the Context from contextProvider to the module's provideDB.
 * A null result becomes a NullPointerException. get() resolves the Context lazily on each call,
 * while proxyProvideDB takes a Context directly.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.content.Context;

import com.cyrozo.widget.volumebooster.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDBFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDBFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached, so each get() calls provideDB again; whether callers share one database
   * depends on provideDB or on any scoping wrapped around this factory.
   */
  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(
        module.provideDB(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDBFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDBFactory(module, contextProvider);
  }

  public static AppDatabase proxyProvideDB(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDB(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
