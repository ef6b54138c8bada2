/*
 * Dagger members injector that fills an AddCardActivity's presenter and stripe fields.
 * injectMembers asks each provider once per call and hands the values to the static setters. Those
 * setters assign the fields directly, so the fields must be visible within this package.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.stripe.android.Stripe;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardActivityMembersInjector implements MembersInjector<AddCardActivity> {
  private final Provider<AddCardPresenter> presenterProvider;

  private final Provider<Stripe> stripeProvider;

  public AddCardActivityMembersInjector(Provider<AddCardPresenter> presenterProvider,
      Provider<Stripe> stripeProvider) {
    this.presenterProvider = presenterProvider;
    this.stripeProvider = stripeProvider;
  }

  @Override
  public void injectMembers(AddCardActivity instance) {
    // Presenter is assigned before stripe; calling injectMembers again on the same activity
    // overwrites both fields.
    injectPresenter(instance, presenterProvider.get());
    injectStripe(instance, stripeProvider.get());
  }

  public static void injectPresenter(AddCardActivity instance, AddCardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStripe(AddCardActivity instance, Stripe stripe) {
    instance.stripe = stripe;
  }
}
