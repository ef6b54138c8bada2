/*
 * Built like RetrofitFactory, but calls provideKingsPayRetrofit: a NetworkModule, a String URL
 * provider and an OkHttpClient provider form a Dagger Factory of Retrofit. Both factories yield
 * Retrofit, so a consumer gets one or the other by how the component binds it, not by type.
 */
package com.qualarel.kingspay.dagger;

import retrofit2.Retrofit;

/**
 * Builds the wallet (Gson) Retrofit through provideKingsPayRetrofit. The component feeds it the URL
 * from NetworkStringFactory and the client from TokenOkHttpClientFactory.
 */
public final class ServiceRetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<String> serverUrlProvider;

  /**
   * Resolved only when get() runs, after the URL.
   */
  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider;

  public ServiceRetrofitFactory(NetworkModule networkModule, javax.inject.Provider<String> serverUrlProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    this.networkModule = networkModule;
    this.serverUrlProvider = serverUrlProvider;
    this.okHttpProvider = okHttpProvider;
  }

  public static dagger.internal.Factory<Retrofit> create(NetworkModule networkModule, javax.inject.Provider<String> serverUrlProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    return new ServiceRetrofitFactory(networkModule, serverUrlProvider, okHttpProvider);
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module surfaces here as a NullPointerException rather than later in
    // an API call.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideKingsPayRetrofit(serverUrlProvider.get(), okHttpProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
