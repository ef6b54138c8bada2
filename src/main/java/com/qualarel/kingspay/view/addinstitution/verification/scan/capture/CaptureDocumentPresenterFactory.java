/*
 * Builds a capture presenter on demand, pulling a file helper, a scheduler and a scan type from
 * three providers only when get is called. Each call constructs a new presenter from whatever
 * those providers return at that moment.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture;

import com.qualarel.kingspay.model.DocumentScanType;
import com.qualarel.kingspay.util.helper.FileHelper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CaptureDocumentPresenterFactory implements Factory<CaptureDocumentPresenter> {
  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<DocumentScanType> scanTypeProvider;

  public CaptureDocumentPresenterFactory(
      Provider<FileHelper> fileHelperProvider, Provider<Scheduler> schedulerProvider, Provider<DocumentScanType> scanTypeProvider) {
    this.fileHelperProvider = fileHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.scanTypeProvider = scanTypeProvider;
  }

  @Override
  public CaptureDocumentPresenter get() {
    // Arguments follow the presenter constructor's order: file helper, scheduler, then scan type.
    // Nothing here is cached, so a caller that wants a single instance must wrap this factory in a
    // caching provider.
    return new CaptureDocumentPresenter(fileHelperProvider.get(), schedulerProvider.get(), scanTypeProvider.get());
  }

  public static Factory<CaptureDocumentPresenter> create(
      Provider<FileHelper> fileHelperProvider, Provider<Scheduler> schedulerProvider, Provider<DocumentScanType> scanTypeProvider) {
    return new CaptureDocumentPresenterFactory(fileHelperProvider, schedulerProvider, scanTypeProvider);
  }
}
