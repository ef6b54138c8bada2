/*
 * Supplies the Integer that the verification component stores as retryCountProvider, reading the
 * fragment module's getBvnLength on every get; the component caches the result, so the module is
 * read once.
 */
package com.qualarel.kingspay.view.addinstitution.verification;

import dagger.internal.Factory;

public final class VerificationIntegerProvider implements Factory<Integer> {
  private final AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule;

  public VerificationIntegerProvider(AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Integer get() {    return fragmentModule.getBvnLength();
  }

  public static Factory<Integer> create(AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule) {
    return new VerificationIntegerProvider(fragmentModule);
  }
}
