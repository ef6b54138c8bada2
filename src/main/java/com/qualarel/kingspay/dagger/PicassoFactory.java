package com.qualarel.kingspay.dagger;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Builds Picasso through providePicasso on the client it is given. The component passes the one
 * that carries tokenInterceptor, the same client as the data API.
 */
public final class PicassoFactory implements dagger.internal.Factory<Picasso> {
  private final AppModule appModule;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  public PicassoFactory(AppModule appModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static dagger.internal.Factory<Picasso> create(AppModule appModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new PicassoFactory(appModule, contextProvider, okHttpClientProvider);
  }

  @Override
  public Picasso get() {
    return dagger.internal.Preconditions.checkNotNull(appModule.providePicasso(contextProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
