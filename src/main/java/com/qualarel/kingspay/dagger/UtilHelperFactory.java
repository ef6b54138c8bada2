/*
 * Pairs an AppModule with a Context provider as a Dagger Factory typed StringValidator. get()
 * fetches the context, calls provideFileHelper with it and null-checks the result.
 */
package com.qualarel.kingspay.dagger;

import android.content.Context;

import com.qualarel.kingspay.util.helper.StringValidator;

/**
 * Despite the class name, this yields provideFileHelper(), a FileHelper typed StringValidator.
 */
public final class UtilHelperFactory implements dagger.internal.Factory<StringValidator> {
  private final AppModule appModule;

  private final javax.inject.Provider<Context> contextProvider;

  public UtilHelperFactory(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static dagger.internal.Factory<StringValidator> create(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
    return new UtilHelperFactory(appModule, contextProvider);
  }

  @Override
  public StringValidator get() {
    // Consumers that inject StringValidator receive whatever provideFileHelper returns. This
    // factory does no conversion of its own.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideFileHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
