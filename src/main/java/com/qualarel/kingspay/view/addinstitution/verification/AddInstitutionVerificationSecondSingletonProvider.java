package com.qualarel.kingspay.view.addinstitution.verification;

import dagger.internal.Factory;

/**
 * Same pattern as the first singleton provider: one shared factory, and a new
 * VerificationSecondHelper on every get call.
 */
public final class AddInstitutionVerificationSecondSingletonProvider implements Factory<VerificationSecondHelper> {
  private static final AddInstitutionVerificationSecondSingletonProvider INSTANCE = new AddInstitutionVerificationSecondSingletonProvider();

  @Override
  public VerificationSecondHelper get() {    return new VerificationSecondHelper();
  }

  public static Factory<VerificationSecondHelper> provider() {
    return INSTANCE;
  }
}
