/*
 * Derives the scan type from the current scan step. Each get first resolves a step through the
 * step provider, then hands it to the module's documentScanTypeOf and rejects a null result.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture;

import com.qualarel.kingspay.model.DocumentScanType;
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep;
import com.qualarel.kingspay.view.addinstitution.verification.scan.capture.CaptureDocumentFragment.Providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaptureScanTypeFactory implements Factory<DocumentScanType> {
  private final Providers module;

  private final Provider<ScanDocumentStep> scanStepProvider;

  public CaptureScanTypeFactory(Providers module, Provider<ScanDocumentStep> scanStepProvider) {
    this.module = module;
    this.scanStepProvider = scanStepProvider;
  }

  @Override
  public DocumentScanType get() {
    // The step is fetched fresh on every call, so the type follows whatever step the module
    // reports at that moment. A null type throws here rather than reaching the presenter.
    return Preconditions.checkNotNull(
        module.documentScanTypeOf(scanStepProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DocumentScanType> create(
      Providers module, Provider<ScanDocumentStep> scanStepProvider) {
    return new CaptureScanTypeFactory(module, scanStepProvider);
  }
}
