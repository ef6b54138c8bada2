/*
 * Creates a SuggestedContactDelegate around a Picasso taken from its provider. Every get builds a
 * new delegate and asks the provider again, so whether delegates share one Picasso depends on what
 * the provider returns.
 */
package com.qualarel.kingspay.view.home;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SuggestedContactDelegateFactory implements Factory<SuggestedContactDelegate> {
  private final Provider<Picasso> picassoProvider;

  public SuggestedContactDelegateFactory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public SuggestedContactDelegate get() {
    return new SuggestedContactDelegate(picassoProvider.get());
  }

  public static Factory<SuggestedContactDelegate> create(Provider<Picasso> picassoProvider) {
    return new SuggestedContactDelegateFactory(picassoProvider);
  }
}
