/*
 * Pairs an AppModule with a Context provider as a Dagger Factory of the Stripe client. Each get()
 * asks the provider for a context and passes it to provideStripe.
 */
package com.qualarel.kingspay.dagger;

import android.content.Context;

import com.stripe.android.Stripe;

/**
 * Builds Stripe through provideStripe with the context it is given.
 */
public final class StripeFactory implements dagger.internal.Factory<Stripe> {
  private final AppModule appModule;

  private final javax.inject.Provider<Context> contextProvider;

  public StripeFactory(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static dagger.internal.Factory<Stripe> create(AppModule appModule, javax.inject.Provider<Context> contextProvider) {
    return new StripeFactory(appModule, contextProvider);
  }

  @Override
  public Stripe get() {
    // The module result must be non-null. Otherwise a NullPointerException with this message is
    // thrown.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideStripe(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
