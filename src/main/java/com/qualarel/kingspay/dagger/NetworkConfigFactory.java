/*
 * Has the same shape as NetworkClientFactory: a NetworkModule plus a Context provider, exposed as
 * a Dagger Factory of NetworkObservableProvider. get() resolves the context, hands it to the
 * module and passes the result through a null check.
 */
package com.qualarel.kingspay.dagger;

import android.content.Context;

import com.qualarel.kingspay.api.network.NetworkObservableProvider;

/**
 * Despite the class name, this yields provideNetworkObservableProvider(), which watches connectivity.
 */
public final class NetworkConfigFactory implements dagger.internal.Factory<NetworkObservableProvider> {
  private final NetworkModule networkModule;

  /**
   * Resolved on each get() and never at construction.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public NetworkConfigFactory(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
  }

  public static dagger.internal.Factory<NetworkObservableProvider> create(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
    return new NetworkConfigFactory(networkModule, contextProvider);
  }

  @Override
  public NetworkObservableProvider get() {
    // Throws a NullPointerException with the message below if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(networkModule.provideNetworkObservableProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
