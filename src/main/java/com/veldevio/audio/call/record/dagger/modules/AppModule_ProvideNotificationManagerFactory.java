/*
 * Supplies the NotificationManager by passing the Context from contextProvider to the module's
 * provideNotificationManager. get() resolves the Context on every call. Both get() and
 * proxyProvideNotificationManager throw NullPointerException if the module returns null.
 */
package com.veldevio.audio.call.record.dagger.modules;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideNotificationManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Construction only stores the module and provider; no Context lookup or module call happens
   * until get() is invoked.
   */
  public static AppModule_ProvideNotificationManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  /**
   * For callers that already have a Context; it makes the same module call and null check as
   * get(), without going through a Provider.
   */
  public static NotificationManager proxyProvideNotificationManager(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideNotificationManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
