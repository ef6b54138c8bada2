/*
 * A Dagger Factory over AppModule.provideAppId that takes no inputs besides the module, so
 * create() needs only the AppModule.
 */
package com.qualarel.kingspay.dagger;

/**
 * Yields provideAppId(), the application's client id (named app_id).
 */
public final class AppStringFactory implements dagger.internal.Factory<String> {
  private final AppModule appModule;

  public AppStringFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<String> create(AppModule appModule) {
    return new AppStringFactory(appModule);
  }

  @Override
  public String get() {
    // Each get() calls the module again, and a null id throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideAppId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
