package com.qualarel.kingspay.view.addinstitution.verification;

import dagger.internal.Factory;

/**
 * A single shared factory instance. Each get returns a new DocumentTypeDelegate, so any reuse comes
 * only from the caller's caching.
 */
public final class AddInstitutionVerificationSingletonProvider implements Factory<DocumentTypeDelegate> {
  private static final AddInstitutionVerificationSingletonProvider INSTANCE = new AddInstitutionVerificationSingletonProvider();

  @Override
  public DocumentTypeDelegate get() {    return new DocumentTypeDelegate();
  }

  public static Factory<DocumentTypeDelegate> provider() {
    return INSTANCE;
  }
}
