package com.qualarel.kingspay.dagger;

/**
 * Despite the class name, this yields provideKingsChatUrl(), the URL the auth Retrofit uses.
 */
public final class ServerUrlFactory implements dagger.internal.Factory<String> {
  private final NetworkModule networkModule;

  public ServerUrlFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static dagger.internal.Factory<String> create(NetworkModule networkModule) {
    return new ServerUrlFactory(networkModule);
  }

  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideKingsChatUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
