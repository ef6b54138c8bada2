/*
 * Supplies the current scan step for the confirm screen by calling getCurrentStep on the
 * fragment's ScanStepProvider module on every get.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm;

import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep;
import com.qualarel.kingspay.view.addinstitution.verification.scan.confirm.ConfirmDocumentFragment.ScanStepProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmScanStepFactory implements Factory<ScanDocumentStep> {
  private final ScanStepProvider module;

  public ConfirmScanStepFactory(ScanStepProvider module) {
    this.module = module;
  }

  @Override
  public ScanDocumentStep get() {
    // A null step fails here with a NullPointerException carrying this message, before the scan
    // type lookup can receive it.
    return Preconditions.checkNotNull(
        module.getCurrentStep(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanDocumentStep> create(ScanStepProvider module) {
    return new ConfirmScanStepFactory(module);
  }
}
