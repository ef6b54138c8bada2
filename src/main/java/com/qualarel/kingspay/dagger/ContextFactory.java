/*
 * Wraps one AppModule as a Dagger Factory of Context and passes each get() straight to the module.
 */
package com.qualarel.kingspay.dagger;

import android.content.Context;

/**
 * Hands out the application context from AppModule.provideAppContext.
 */
public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule appModule;

  public ContextFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<Context> create(AppModule appModule) {
    return new ContextFactory(appModule);
  }

  @Override
  public Context get() {
    // If the module returns null, this throws a NullPointerException with the message below, so
    // callers never receive null.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
