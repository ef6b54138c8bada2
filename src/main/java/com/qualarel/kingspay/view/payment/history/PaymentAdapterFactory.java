/*
 * Dagger factory that makes a new TransactionAdapterDelegate on every get(), handing it the
 * Picasso supplied by the injected provider.
 */
package com.qualarel.kingspay.view.payment.history;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentAdapterFactory implements Factory<TransactionAdapterDelegate> {
  private final Provider<Picasso> picassoProvider;

  public PaymentAdapterFactory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public TransactionAdapterDelegate get() {
    // Nothing is cached: each call builds a fresh delegate and asks the provider for Picasso
    // again.
    return new TransactionAdapterDelegate(picassoProvider.get());
  }

  public static Factory<TransactionAdapterDelegate> createFactory(
      Provider<Picasso> picassoProvider) {
    return new PaymentAdapterFactory(picassoProvider);
  }
}
