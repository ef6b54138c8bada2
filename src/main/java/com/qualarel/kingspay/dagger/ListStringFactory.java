/*
 * Wraps one AppModule as a Dagger Factory of a string list and calls the module again on each
 * get().
 */
package com.qualarel.kingspay.dagger;

import java.util.List;

/**
 * Yields provideKeywords(), the scopes asked for at sign-in (named keywords).
 */
public final class ListStringFactory implements dagger.internal.Factory<List<String>> {
  private final AppModule appModule;

  public ListStringFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static dagger.internal.Factory<List<String>> create(AppModule appModule) {
    return new ListStringFactory(appModule);
  }

  @Override
  public List<String> get() {
    // A null list is rejected with a NullPointerException. An empty list passes through unchanged.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideKeywords(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
