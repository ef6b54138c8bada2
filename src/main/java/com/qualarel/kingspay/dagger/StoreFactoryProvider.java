/*
 * Pairs an AppModule with a Context provider as a Dagger Factory of StoreFactory. get() resolves
 * the context, passes it to provideKeyValueStore and rejects a null result.
 */
package com.qualarel.kingspay.dagger;

import android.content.Context;

import com.qualarel.kingspay.tools.store.StoreFactory;

/**
 * Opens the key-value store through provideKeyValueStore on each get(); the component keeps one.
 */
public final class StoreFactoryProvider implements dagger.internal.Factory<StoreFactory> {
  private final AppModule appModule;

  /**
   * Fetched on each get() rather than stored, so this factory never holds a Context of its own.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public StoreFactoryProvider(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static dagger.internal.Factory<StoreFactory> create(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
    return new StoreFactoryProvider(appModule, contextProvider);
  }

  @Override
  public StoreFactory get() {
    // The context provider is called before the module method.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideKeyValueStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
