/*
 * Creates a RegistrationFlowState from the Bundle provider on each get() call. RegisterComponent
 * caches the result with DoubleCheck, so the Bundle is read only on first use.
 */
package com.qualarel.kingspay.view.intro.register;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FillInformationFactory implements Factory<RegistrationFlowState> {
  private final Provider<Bundle> bundleProvider;

  public FillInformationFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public RegistrationFlowState get() {
    return new RegistrationFlowState(bundleProvider.get());
  }

  public static Factory<RegistrationFlowState> create(Provider<Bundle> bundleProvider) {
    return new FillInformationFactory(bundleProvider);
  }
}
