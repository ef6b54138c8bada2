/*
 * Builds a Retrofit via networkModule.provideRpcRetrofit from a base URL and an OkHttpClient, both
 * read from providers on each get(). In the component these are serverUrlProvider
 * (provideAmazonUrl) and okHttpClientFactory, and the result feeds UrlUploadServiceFactory.
 */
package com.qualarel.kingspay.dagger;

import retrofit2.Retrofit;

public final class UploadRetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<String> baseUrlProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider;

  public UploadRetrofitFactory(NetworkModule networkModule, javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    this.networkModule = networkModule;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpProvider = okHttpProvider;
  }

  public static dagger.internal.Factory<Retrofit> create(NetworkModule networkModule, javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpProvider) {
    return new UploadRetrofitFactory(networkModule, baseUrlProvider, okHttpProvider);
  }

  @Override
  public Retrofit get() {
    // Java evaluates the URL provider before the client provider. A null Retrofit throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideRpcRetrofit(baseUrlProvider.get(), okHttpProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
