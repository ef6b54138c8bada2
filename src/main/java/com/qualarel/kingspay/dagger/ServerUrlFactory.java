package com.qualarel.kingspay.dagger;

/**
 * Despite the class name, this yields provideAuthUrl(), the URL the auth Retrofit uses.
 */
public final class ServerUrlFactory implements j.c.b<String> {
  private final NetworkModule networkModule;

  public ServerUrlFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static j.c.b<String> create(NetworkModule networkModule) {
    return new ServerUrlFactory(networkModule);
  }

  @Override
  public String get() {
    return j.c.c.a(networkModule.provideAuthUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
