/*
 * Adapts NetworkModule.provideKingsChatAuthHttpClient to Dagger's Factory interface, so the graph
 * can ask for an OkHttpClient on demand. Making the factory builds nothing; each get() first
 * resolves the NetworkConfig provider and then passes the result to the module method.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.network.NetworkConfig;

/**
 * Builds the sign-in client through provideKingsChatAuthHttpClient: no token, no JSON headers.
 */
public final class ApiOkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<NetworkConfig> httpConfiguratorProvider;

  public ApiOkHttpClientFactory(NetworkModule networkModule, javax.inject.Provider<NetworkConfig> httpConfiguratorProvider) {
    this.networkModule = networkModule;
    this.httpConfiguratorProvider = httpConfiguratorProvider;
  }

  public static dagger.internal.Factory<okhttp3.OkHttpClient> create(NetworkModule networkModule, javax.inject.Provider<NetworkConfig> httpConfiguratorProvider) {
    return new ApiOkHttpClientFactory(networkModule, httpConfiguratorProvider);
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of handing null to the graph.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideKingsChatAuthHttpClient(httpConfiguratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
