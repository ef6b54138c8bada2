/*
 * Wraps one AppModule as a Dagger Factory of Gson. Nothing is cached here, so any reuse of an
 * instance is decided elsewhere.
 */
package com.qualarel.kingspay.dagger;

import com.google.gson.Gson;

/**
 * Builds a new Gson through provideGson on each get().
 */
public final class GsonFactory implements dagger.internal.Factory<Gson> {
  private final AppModule appModule;

  public GsonFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<Gson> create(AppModule appModule) {
    return new GsonFactory(appModule);
  }

  @Override
  public Gson get() {
    // A null from provideGson fails here with a NullPointerException and never reaches a consumer.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
