/*
 * Adapts AppModule.bindHelper to Dagger's Factory interface, so anything that depends on
 * RequestCallback receives whatever bindHelper returns for the FirebaseEventLogger.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.helpers.FirebaseEventLogger;
import com.qualarel.kingspay.helpers.RequestCallback;

/**
 * Hands out the FirebaseEventLogger from implProvider as the RequestCallback, through bindHelper.
 */
public final class AppHelperFactory implements dagger.internal.Factory<RequestCallback> {
  private final AppModule appModule;

  private final javax.inject.Provider<FirebaseEventLogger> implProvider;

  public AppHelperFactory(AppModule appModule, javax.inject.Provider<FirebaseEventLogger> implProvider) {
    this.appModule = appModule;
    this.implProvider = implProvider;
  }

  public static dagger.internal.Factory<RequestCallback> create(AppModule appModule, javax.inject.Provider<FirebaseEventLogger> implProvider) {
    return new AppHelperFactory(appModule, implProvider);
  }

  @Override
  public RequestCallback get() {
    // The logger is pulled from implProvider only when get() runs. If bindHelper returns null,
    // checkNotNull throws NullPointerException with this message rather than injecting null.
    return dagger.internal.Preconditions.checkNotNull(appModule.bindHelper(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
