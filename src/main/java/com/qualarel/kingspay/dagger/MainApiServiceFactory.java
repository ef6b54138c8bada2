/*
 * Builds KingspayApi through networkModule.provideKingsPayService and reads the Retrofit provider
 * on each get(). The component wraps this factory in DoubleCheck, so dataService is created once
 * and shared by most DAOs.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.service.KingspayApi;

import retrofit2.Retrofit;

/**
 * Creates KingspayApi from whichever Retrofit it is given. The component passes the client that
 * carries tokenInterceptor and serverStatusManager.
 */
public final class MainApiServiceFactory implements dagger.internal.Factory<KingspayApi> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public MainApiServiceFactory(NetworkModule networkModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<KingspayApi> create(NetworkModule networkModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new MainApiServiceFactory(networkModule, retrofitProvider);
  }

  @Override
  public KingspayApi get() {
    // A null service throws NullPointerException instead of reaching the DAOs.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideKingsPayService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
