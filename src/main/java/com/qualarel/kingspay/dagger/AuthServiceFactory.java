/*
 * Supplies KingsChatService by passing the Retrofit from retrofitProvider to
 * networkModule.provideKingsChatService on every get(). In DaggerAppComponent that Retrofit is
 * retrofitClient, built from serverUrl and the plain okHttpClient. The component wraps this
 * factory in DoubleCheck, so the service is created only once.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.service.KingsChatService;

import retrofit2.Retrofit;

public final class AuthServiceFactory implements dagger.internal.Factory<KingsChatService> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AuthServiceFactory(NetworkModule networkModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<KingsChatService> create(NetworkModule networkModule, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new AuthServiceFactory(networkModule, retrofitProvider);
  }

  @Override
  public KingsChatService get() {
    // A null result from the module throws NullPointerException with this message instead of being
    // returned.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideKingsChatService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
