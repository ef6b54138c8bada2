/*
 * A Dagger Factory for a String, backed only by AppModule.provideCompanionPackage. Like
 * AppStringFactory it needs just the module, and the two differ only in which String method they
 * call.
 */
package com.qualarel.kingspay.dagger;

/**
 * Yields provideCompanionPackage(), the package of the KingsChat app, which Config.ENABLED picks.
 */
public final class ConfigStringFactory implements dagger.internal.Factory<String> {
  private final AppModule appModule;

  public ConfigStringFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<String> create(AppModule appModule) {
    return new ConfigStringFactory(appModule);
  }

  @Override
  public String get() {
    // A null package name throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCompanionPackage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
