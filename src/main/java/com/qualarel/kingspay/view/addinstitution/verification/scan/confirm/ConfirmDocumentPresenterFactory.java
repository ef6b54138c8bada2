/*
 * Builds a confirm presenter from six providers, calling each one only when get runs. Every call
 * therefore yields a new presenter over the values those providers return right then. The static
 * create method is the entry point the component uses, and the factory holds no cached presenter.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm;

import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.model.DocumentScanType;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.worker.UploadScheduler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ConfirmDocumentPresenterFactory implements Factory<ConfirmDocumentPresenter> {
  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<FileDaos> fileDaosProvider;

  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<UploadScheduler> workerProvider;

  private final Provider<DocumentScanType> scanTypeProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get.
   */
  public ConfirmDocumentPresenterFactory(
      Provider<FileHelper> fileHelperProvider,
      Provider<FileDaos> fileDaosProvider,
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<UploadScheduler> workerProvider,
      Provider<DocumentScanType> scanTypeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.fileHelperProvider = fileHelperProvider;
    this.fileDaosProvider = fileDaosProvider;
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.workerProvider = workerProvider;
    this.scanTypeProvider = scanTypeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConfirmDocumentPresenter get() {
    // Arguments follow the presenter constructor's order: file helper, file DAOs, recipient DAOs,
    // upload scheduler, scan type, then the RxJava scheduler. Resolving scanTypeProvider here also
    // resolves the current step behind it.
    return new ConfirmDocumentPresenter(
        fileHelperProvider.get(),
        fileDaosProvider.get(),
        recipientsDaosProvider.get(),
        workerProvider.get(),
        scanTypeProvider.get(),
        schedulerProvider.get());
  }

  /**
   * The parameter order mirrors the constructor, so component code can pass its providers
   * positionally.
   */
  public static Factory<ConfirmDocumentPresenter> create(
      Provider<FileHelper> fileHelperProvider,
      Provider<FileDaos> fileDaosProvider,
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<UploadScheduler> workerProvider,
      Provider<DocumentScanType> scanTypeProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ConfirmDocumentPresenterFactory(
        fileHelperProvider,
        fileDaosProvider,
        recipientsDaosProvider,
        workerProvider,
        scanTypeProvider,
        schedulerProvider);
  }
}
