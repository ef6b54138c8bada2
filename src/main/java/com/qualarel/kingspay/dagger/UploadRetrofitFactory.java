package com.qualarel.kingspay.dagger;

import retrofit2.Retrofit;

/**
 * Builds the upload Retrofit through provideRpcRetrofit. The component feeds it the URL from
 * BaseUrlFactory and its own upload client.
 */
public final class UploadRetrofitFactory implements j.c.b<Retrofit> {
  private final NetworkModule networkModule;

  private final l.a.a_2<String> baseUrlProvider;

  private final l.a.a_2<okhttp3.x> okHttpProvider;

  public UploadRetrofitFactory(NetworkModule networkModule, l.a.a_2<String> baseUrlProvider, l.a.a_2<okhttp3.x> okHttpProvider) {
    this.networkModule = networkModule;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpProvider = okHttpProvider;
  }

  public static j.c.b<Retrofit> create(NetworkModule networkModule, l.a.a_2<String> baseUrlProvider, l.a.a_2<okhttp3.x> okHttpProvider) {
    return new UploadRetrofitFactory(networkModule, baseUrlProvider, okHttpProvider);
  }

  @Override
  public Retrofit get() {
    return j.c.c.a(networkModule.provideRpcRetrofit(baseUrlProvider.get(), okHttpProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
