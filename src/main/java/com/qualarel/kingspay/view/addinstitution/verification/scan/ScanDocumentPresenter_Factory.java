/*
 * Builds a ScanDocumentPresenter from five providers stored at construction. Each get() pulls a
 * value from every provider and constructs a new presenter. Any sharing comes from the providers
 * themselves or from the DoubleCheck wrapper that DaggerScanDocumentComponent places around this
 * factory.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan;

import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.model.DocumentType;
import com.qualarel.kingspay.util.helper.FileHelper;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScanDocumentPresenter_Factory
    implements Factory<ScanDocumentPresenter> {
  private final Provider<FileDaos> fileDaosProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<DocumentType> documentTypeProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ScanDocumentPresenter_Factory(
      Provider<FileDaos> fileDaosProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<DocumentType> documentTypeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.fileDaosProvider = fileDaosProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.documentTypeProvider = documentTypeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Entry point used by DaggerScanDocumentComponent; it only stores the providers, and no
   * dependency is resolved until get().
   */
  public static Factory<ScanDocumentPresenter> create(
      Provider<FileDaos> fileDaosProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<DocumentType> documentTypeProvider,
      Provider<Scheduler> schedulerProvider) {
      return new ScanDocumentPresenter_Factory(fileDaosProvider, fileHelperProvider, recipientsDaosProvider, documentTypeProvider, schedulerProvider);
  }

  @Override
  public ScanDocumentPresenter get() {
    // Argument order must match the ScanDocumentPresenter constructor. The providers are read left
    // to right, so a null document type throws before the scheduler provider is asked.
    return new ScanDocumentPresenter(fileDaosProvider.get(), fileHelperProvider.get(),
        recipientsDaosProvider.get(), documentTypeProvider.get(), schedulerProvider.get());
  }
}
