/*
 * Turns a NetworkModule and a NetworkConfig provider into a Dagger Factory of OkHttpClient. On
 * get(), the config is fetched from its provider and the module then builds the client from it.
 * The factory keeps no state beyond those two references.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.network.NetworkConfig;

/**
 * Builds the status client through provideServerStatusOkHttpClient: JSON headers, but neither the
 * token interceptor nor the server-status manager.
 */
public final class OkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final NetworkModule networkModule;

  /**
   * The config is pulled on each get(), so the client reflects whatever the provider returns at
   * that time.
   */
  private final javax.inject.Provider<NetworkConfig> httpConfiguratorProvider;

  public OkHttpClientFactory(NetworkModule networkModule, javax.inject.Provider<NetworkConfig> httpConfiguratorProvider) {
    this.networkModule = networkModule;
    this.httpConfiguratorProvider = httpConfiguratorProvider;
  }

  public static dagger.internal.Factory<okhttp3.OkHttpClient> create(NetworkModule networkModule, javax.inject.Provider<NetworkConfig> httpConfiguratorProvider) {
    return new OkHttpClientFactory(networkModule, httpConfiguratorProvider);
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // A null client from the module becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideServerStatusOkHttpClient(httpConfiguratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
