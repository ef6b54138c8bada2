package com.qualarel.kingspay.view.addinstitution.verification;

import dagger.internal.Factory;

/**
 * A single shared factory instance. Each get returns a new VerificationHelper, so any reuse comes
 * only from the caller's caching.
 */
public final class AddInstitutionVerificationSingletonProvider implements Factory<VerificationHelper> {
  private static final AddInstitutionVerificationSingletonProvider INSTANCE = new AddInstitutionVerificationSingletonProvider();

  @Override
  public VerificationHelper get() {    return new VerificationHelper();
  }

  public static Factory<VerificationHelper> provider() {
    return INSTANCE;
  }
}
