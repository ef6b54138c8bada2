/*
 * Supplies the String from networkModule.provideAmazonUrl() and rejects null. DaggerAppComponent
 * stores it as serverUrlProvider, the base URL of the Retrofit that UploadRetrofitFactory builds.
 */
package com.qualarel.kingspay.dagger;

public final class BaseUrlFactory implements dagger.internal.Factory<String> {
  private final NetworkModule networkModule;

  public BaseUrlFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static dagger.internal.Factory<String> create(NetworkModule networkModule) {
    return new BaseUrlFactory(networkModule);
  }

  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideAmazonUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
