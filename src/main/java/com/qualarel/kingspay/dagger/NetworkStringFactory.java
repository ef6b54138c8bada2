package com.qualarel.kingspay.dagger;

/**
 * Yields provideKingsPayUrl(), the wallet API's base URL, which the data and status Retrofits share.
 */
public final class NetworkStringFactory implements dagger.internal.Factory<String> {
  private final NetworkModule networkModule;

  public NetworkStringFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static dagger.internal.Factory<String> create(NetworkModule networkModule) {
    return new NetworkStringFactory(networkModule);
  }

  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideKingsPayUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
