package com.qualarel.kingspay.view.addinstitution.verification;

import dagger.internal.Factory;

/**
 * Same pattern as the first singleton provider: one shared factory, and a new
 * UploadDocumentDelegate on every get call.
 */
public final class AddInstitutionVerificationSecondSingletonProvider implements Factory<UploadDocumentDelegate> {
  private static final AddInstitutionVerificationSecondSingletonProvider INSTANCE = new AddInstitutionVerificationSecondSingletonProvider();

  @Override
  public UploadDocumentDelegate get() {    return new UploadDocumentDelegate();
  }

  public static Factory<UploadDocumentDelegate> provider() {
    return INSTANCE;
  }
}
