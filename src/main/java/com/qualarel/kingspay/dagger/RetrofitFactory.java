/*
 * Joins a NetworkModule with two providers, a base-URL string and an OkHttpClient, into a Dagger
 * Factory of Retrofit. get() reads the URL first, then the client, and hands both to
 * provideServerStatusRetrofit. Its inputs have the same types as ServiceRetrofitFactory's, so
 * which URL and client arrive depends only on how the component wires them.
 */
package com.qualarel.kingspay.dagger;

import retrofit2.Retrofit;

/**
 * Builds the status Retrofit through provideServerStatusRetrofit. Not to be confused with
 * api.network.RetrofitFactory, which NetworkModule calls to build every Retrofit.
 */
public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule networkModule;

  /**
   * A plain String. Nothing here checks its form before Retrofit receives it.
   */
  private final javax.inject.Provider<String> serverUrlProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider;

  public RetrofitFactory(NetworkModule networkModule, javax.inject.Provider<String> serverUrlProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    this.networkModule = networkModule;
    this.serverUrlProvider = serverUrlProvider;
    this.okHttpProvider = okHttpProvider;
  }

  public static dagger.internal.Factory<Retrofit> create(NetworkModule networkModule, javax.inject.Provider<String> serverUrlProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    return new RetrofitFactory(networkModule, serverUrlProvider, okHttpProvider);
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right: the URL provider, then the client provider, then the
    // module call and the null check.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideServerStatusRetrofit(serverUrlProvider.get(), okHttpProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
