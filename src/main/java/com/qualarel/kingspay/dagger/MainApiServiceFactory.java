package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.service.MainApiService;

import retrofit2.Retrofit;

/**
 * Creates MainApiService from whichever Retrofit it is given. The component passes the client that
 * carries tokenInterceptor and serverStatusManager.
 */
public final class MainApiServiceFactory implements j.c.b<MainApiService> {
  private final NetworkModule networkModule;

  private final l.a.a_2<Retrofit> retrofitProvider;

  public MainApiServiceFactory(NetworkModule networkModule, l.a.a_2<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static j.c.b<MainApiService> create(NetworkModule networkModule, l.a.a_2<Retrofit> retrofitProvider) {
    return new MainApiServiceFactory(networkModule, retrofitProvider);
  }

  @Override
  public MainApiService get() {
    return j.c.c.a(networkModule.provideMainApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
