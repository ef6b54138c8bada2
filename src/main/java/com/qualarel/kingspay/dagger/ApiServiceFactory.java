/*
 * Wraps NetworkModule.provideServerStatusService as a Dagger Factory: get() takes a Retrofit from
 * the injected provider and lets the module turn it into the StatusApi.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.service.StatusApi;

import retrofit2.Retrofit;

/**
 * Despite the class name, this creates StatusApi, through provideServerStatusService.
 */
public final class ApiServiceFactory implements dagger.internal.Factory<StatusApi> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule networkModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<StatusApi> create(NetworkModule networkModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(networkModule, retrofitProvider);
  }

  @Override
  public StatusApi get() {
    // Each call asks both the provider and the module again, so whether the Retrofit or the
    // service is fresh depends on them, not on this class. A null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideServerStatusService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
