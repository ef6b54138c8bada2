/*
 * Gathers a NetworkModule and three providers, for the token interceptor, the NetworkConfig and
 * the ServerStatusManager, into a Dagger Factory of OkHttpClient. get() resolves all three and
 * passes them to provideNewJsonOkHttpClient, and the result is null-checked. Unlike
 * OkHttpClientFactory, which takes only the config, this factory also depends on a
 * TokenInterceptor and a ServerStatusManager.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.interceptors.TokenInterceptor;
import com.qualarel.kingspay.api.network.NetworkConfig;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;

/**
 * Builds the one client with tokenInterceptor and the server-status interceptor, through
 * provideNewJsonOkHttpClient. The wallet Retrofit and Picasso use it.
 */
public final class TokenOkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<TokenInterceptor> tokenInterceptorProvider;

  private final javax.inject.Provider<NetworkConfig> httpConfiguratorProvider;

  /**
   * Held as a Provider, not an instance, so the manager is requested only when a client is built.
   */
  private final javax.inject.Provider<ServerStatusManager> serverStatusManagerProvider;

  public TokenOkHttpClientFactory(NetworkModule networkModule, javax.inject.Provider<TokenInterceptor> tokenInterceptorProvider, javax.inject.Provider<NetworkConfig> httpConfiguratorProvider, javax.inject.Provider<ServerStatusManager> serverStatusManagerProvider) {
    this.networkModule = networkModule;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.httpConfiguratorProvider = httpConfiguratorProvider;
    this.serverStatusManagerProvider = serverStatusManagerProvider;
  }

  public static dagger.internal.Factory<okhttp3.OkHttpClient> create(NetworkModule networkModule, javax.inject.Provider<TokenInterceptor> tokenInterceptorProvider, javax.inject.Provider<NetworkConfig> httpConfiguratorProvider, javax.inject.Provider<ServerStatusManager> serverStatusManagerProvider) {
    return new TokenOkHttpClientFactory(networkModule, tokenInterceptorProvider, httpConfiguratorProvider, serverStatusManagerProvider);
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // The providers are called in argument order: token interceptor, config, then status manager.
    // An exception from any one of them stops get() before the module is called.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideNewJsonOkHttpClient(tokenInterceptorProvider.get(), httpConfiguratorProvider.get(), serverStatusManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
