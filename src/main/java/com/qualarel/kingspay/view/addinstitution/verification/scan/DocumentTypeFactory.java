/*
 * Supplies the DocumentType from ScanDocumentArguments to the presenter factory. It asks the
 * arguments object on every get() and throws NullPointerException if the result is null.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan;

import com.qualarel.kingspay.model.DocumentType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentTypeFactory implements Factory<DocumentType> {
  private final ScanDocumentActivity.ScanDocumentArguments module;

  public DocumentTypeFactory(ScanDocumentActivity.ScanDocumentArguments module) {
    this.module = module;
  }

  public static Factory<DocumentType> create(ScanDocumentActivity.ScanDocumentArguments module) {
    return new DocumentTypeFactory(module);
  }

  @Override
  public DocumentType get() {
    return Preconditions.checkNotNull(
        module.getDocumentType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
