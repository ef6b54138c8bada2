package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.service.UrlUploadService;

import retrofit2.Retrofit;

/**
 * Creates UrlUploadService from whichever Retrofit it is given. In the component that is the
 * upload Retrofit, apart from the token client.
 */
public final class UrlUploadServiceFactory implements j.c.b<UrlUploadService> {
  private final NetworkModule networkModule;

  private final l.a.a_2<Retrofit> retrofitProvider;

  public UrlUploadServiceFactory(NetworkModule networkModule, l.a.a_2<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static j.c.b<UrlUploadService> create(NetworkModule networkModule, l.a.a_2<Retrofit> retrofitProvider) {
    return new UrlUploadServiceFactory(networkModule, retrofitProvider);
  }

  @Override
  public UrlUploadService get() {
    return j.c.c.a(networkModule.provideAmazonService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
