package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.api.service.AuthService;

import retrofit2.Retrofit;

/**
 * Creates AuthService from whichever Retrofit it is given. The component passes the one without
 * tokenInterceptor, to avoid a dependency cycle.
 */
public final class AuthServiceFactory implements j.c.b<AuthService> {
  private final NetworkModule networkModule;

  private final l.a.a_2<Retrofit> retrofitProvider;

  public AuthServiceFactory(NetworkModule networkModule, l.a.a_2<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static j.c.b<AuthService> create(NetworkModule networkModule, l.a.a_2<Retrofit> retrofitProvider) {
    return new AuthServiceFactory(networkModule, retrofitProvider);
  }

  @Override
  public AuthService get() {
    return j.c.c.a(networkModule.provideAuthService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
