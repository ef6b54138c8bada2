/*
 * Supplies the current scan step by asking the fragment's Providers module on each get, and turns
 * a null answer into an immediate failure.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture;

import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep;
import com.qualarel.kingspay.view.addinstitution.verification.scan.capture.CaptureDocumentFragment.Providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptureScanStepFactory implements Factory<ScanDocumentStep> {
  private final Providers module;

  public CaptureScanStepFactory(Providers module) {
    this.module = module;
  }

  @Override
  public ScanDocumentStep get() {
    // A null from provideCurrentStep throws a NullPointerException carrying this message instead
    // of passing null into later bindings.
    return Preconditions.checkNotNull(
        module.provideCurrentStep(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanDocumentStep> create(Providers module) {
    return new CaptureScanStepFactory(module);
  }
}
