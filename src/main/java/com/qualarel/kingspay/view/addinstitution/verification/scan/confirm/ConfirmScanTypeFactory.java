/*
 * Turns the current step into a document scan type. Each get resolves the step through
 * scanStepProvider, passes it to the module's getDocumentScanType and rejects a null result.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm;

import com.qualarel.kingspay.model.DocumentScanType;
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep;
import com.qualarel.kingspay.view.addinstitution.verification.scan.confirm.ConfirmDocumentFragment.ScanStepProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmScanTypeFactory implements Factory<DocumentScanType> {
  private final ScanStepProvider module;

  private final Provider<ScanDocumentStep> scanStepProvider;

  public ConfirmScanTypeFactory(ScanStepProvider module, Provider<ScanDocumentStep> scanStepProvider) {
    this.module = module;
    this.scanStepProvider = scanStepProvider;
  }

  @Override
  public DocumentScanType get() {
    // Nothing is cached, so each presenter build that pulls a scan type re-reads the step. Because
    // the component caches its presenter, this runs once per component.
    return Preconditions.checkNotNull(
        module.getDocumentScanType(scanStepProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DocumentScanType> create(
      ScanStepProvider module, Provider<ScanDocumentStep> scanStepProvider) {
    return new ConfirmScanTypeFactory(module, scanStepProvider);
  }
}
