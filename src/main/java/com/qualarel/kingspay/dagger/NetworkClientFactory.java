/*
 * Combines a NetworkModule with a Context provider into a Dagger Factory of NetworkConfig. Each
 * get() first pulls a Context and then hands it to the module, so the config is built from
 * whatever context the provider yields at that moment.
 */
package com.qualarel.kingspay.dagger;

import android.content.Context;

import com.qualarel.kingspay.api.network.NetworkConfig;

/**
 * Despite the class name, this yields provideHttpConfigurator(), the NetworkConfig every OkHttp
 * client is built from.
 */
public final class NetworkClientFactory implements dagger.internal.Factory<NetworkConfig> {
  private final NetworkModule networkModule;

  /**
   * Held as a Provider rather than a Context, so the context is fetched only when get() runs, not
   * at construction.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public NetworkClientFactory(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
  }

  public static dagger.internal.Factory<NetworkConfig> create(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
    return new NetworkClientFactory(networkModule, contextProvider);
  }

  @Override
  public NetworkConfig get() {
    // The context is resolved before the module call. A null config fails with a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideHttpConfigurator(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
