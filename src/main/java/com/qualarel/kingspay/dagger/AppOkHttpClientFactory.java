/*
 * Adapts NetworkModule.provideAmazonAuthHttpClient to Dagger's Factory interface. It has the same
 * shape as ApiOkHttpClientFactory and differs only in the module method it calls; it holds the
 * module and a NetworkConfig provider and does no work until get().
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.network.NetworkConfig;

/**
 * Builds the upload client through provideAmazonAuthHttpClient: no token, no JSON headers.
 */
public final class AppOkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<NetworkConfig> httpConfiguratorProvider;

  public AppOkHttpClientFactory(NetworkModule networkModule, javax.inject.Provider<NetworkConfig> httpConfiguratorProvider) {
    this.networkModule = networkModule;
    this.httpConfiguratorProvider = httpConfiguratorProvider;
  }

  public static dagger.internal.Factory<okhttp3.OkHttpClient> create(NetworkModule networkModule, javax.inject.Provider<NetworkConfig> httpConfiguratorProvider) {
    return new AppOkHttpClientFactory(networkModule, httpConfiguratorProvider);
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // The NetworkConfig is resolved on each call, and a null client from the module makes
    // checkNotNull throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideAmazonAuthHttpClient(httpConfiguratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
