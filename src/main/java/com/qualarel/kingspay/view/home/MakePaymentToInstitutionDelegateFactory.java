/*
 * Builds a MakePaymentToInstitutionDelegate around a ManagersConsumer. Each get asks the provider
 * for the consumer again and returns a new delegate, so whether delegates share one consumer
 * depends on that provider.
 */
package com.qualarel.kingspay.view.home;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MakePaymentToInstitutionDelegateFactory implements Factory<MakePaymentToInstitutionDelegate> {
  private final Provider<ManagersConsumer> provider;

  public MakePaymentToInstitutionDelegateFactory(Provider<ManagersConsumer> provider) {
    this.provider = provider;
  }

  @Override
  public MakePaymentToInstitutionDelegate get() {
    return new MakePaymentToInstitutionDelegate(provider.get());
  }

  public static Factory<MakePaymentToInstitutionDelegate> create(Provider<ManagersConsumer> provider) {
    return new MakePaymentToInstitutionDelegateFactory(provider);
  }
}
