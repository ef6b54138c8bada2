/*
 * Creates AddInstitutionVerificationPresenter instances from seven providers. Each get pulls one
 * value from every provider, in constructor order, and returns a new presenter. The only
 * conversion is unboxing the Integer provider's value to int. The verification component caches
 * the presenter through DoubleCheck, so this get normally runs once per component.
 */
package com.qualarel.kingspay.view.addinstitution.verification;

import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;
import com.qualarel.kingspay.worker.UploadScheduler;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AddInstitutionVerificationPresenterFactory implements Factory<AddInstitutionVerificationPresenter> {
  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<FileDaos> fileDaosProvider;

  private final Provider<AddInstitutionInteractor> interactorProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Supplies the value that becomes the presenter's int argument; in the verification component it
   * comes from the fragment module's getBvnLength.
   */
  private final Provider<Integer> retryCountProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<UploadScheduler> workerProvider;

  public AddInstitutionVerificationPresenterFactory(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<FileDaos> fileDaosProvider,
      Provider<AddInstitutionInteractor> interactorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Integer> retryCountProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<UploadScheduler> workerProvider) {
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.fileDaosProvider = fileDaosProvider;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
    this.retryCountProvider = retryCountProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.workerProvider = workerProvider;
  }

  /**
   * retryCountProvider.get().intValue() unboxes the value, so a null Integer would throw
   * NullPointerException here before the presenter is constructed. An exception from any earlier
   * provider likewise stops construction.
   */
  @Override
  public AddInstitutionVerificationPresenter get() {    return new AddInstitutionVerificationPresenter(
        recipientsDaosProvider.get(),
        fileDaosProvider.get(),
        interactorProvider.get(),
        schedulerProvider.get(),
        retryCountProvider.get().intValue(),
        fileHelperProvider.get(),
        workerProvider.get());
  }

  /**
   * Static entry point used by the component; the argument order must match the constructor's,
   * since several parameters are plain providers that a misordering would swap only where their
   * types allow it.
   */
  public static Factory<AddInstitutionVerificationPresenter> create(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<FileDaos> fileDaosProvider,
      Provider<AddInstitutionInteractor> interactorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Integer> retryCountProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<UploadScheduler> workerProvider) {
    return new AddInstitutionVerificationPresenterFactory(
        recipientsDaosProvider,
        fileDaosProvider,
        interactorProvider,
        schedulerProvider,
        retryCountProvider,
        fileHelperProvider,
        workerProvider);
  }
}
