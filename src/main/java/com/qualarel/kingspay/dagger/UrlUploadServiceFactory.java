/*
 * Turns a Retrofit into UrlUploadService via networkModule.provideAmazonService. The component
 * passes the upload Retrofit from UploadRetrofitFactory and hands the service to fileDaos, so
 * fileDaos gets a service built on a client separate from authorizedOkHttpClient.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.service.UrlUploadService;

import retrofit2.Retrofit;

public final class UrlUploadServiceFactory implements dagger.internal.Factory<UrlUploadService> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public UrlUploadServiceFactory(NetworkModule networkModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<UrlUploadService> create(NetworkModule networkModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new UrlUploadServiceFactory(networkModule, retrofitProvider);
  }

  @Override
  public UrlUploadService get() {
    // A null service throws NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideAmazonService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
