/*
 * Adapts NetworkModule.provideKingsChatRetrofit to Dagger's Factory interface. Both inputs are
 * held as providers, so the URL and the client are fetched only when get() runs, not when the
 * factory is created.
 */
package com.qualarel.kingspay.dagger;

import retrofit2.Retrofit;

/**
 * Builds the sign-in (protobuf) Retrofit through provideKingsChatRetrofit. The component feeds it
 * the URL from ServerUrlFactory and the client from ApiOkHttpClientFactory.
 */
public final class ApiRetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<String> serverUrlProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider;

  public ApiRetrofitFactory(NetworkModule networkModule, javax.inject.Provider<String> serverUrlProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    this.networkModule = networkModule;
    this.serverUrlProvider = serverUrlProvider;
    this.okHttpProvider = okHttpProvider;
  }

  public static dagger.internal.Factory<Retrofit> create(NetworkModule networkModule, javax.inject.Provider<String> serverUrlProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    return new ApiRetrofitFactory(networkModule, serverUrlProvider, okHttpProvider);
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the server URL provider is queried before the
    // OkHttpClient provider. A null Retrofit from the module ends in a NullPointerException from
    // checkNotNull.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideKingsChatRetrofit(serverUrlProvider.get(), okHttpProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
