/*
 * Wires the confirm screen's object graph from a ScanStepProvider module and a parent scan
 * component. The builder checks that both are set, initialize links them into providers, and
 * inject gives the fragment its presenter. The file helper, file DAOs, recipient DAOs, upload
 * scheduler and RxJava scheduler are all fetched from the parent on demand. The scan step and scan
 * type come from the module, with the type derived from the step. The presenter provider is
 * cached, so all injections through one component share one presenter.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.model.DocumentScanType;
import com.qualarel.kingspay.model.DocumentType;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentComponent;
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep;
import com.qualarel.kingspay.view.addinstitution.verification.scan.confirm.ConfirmDocumentFragment.ConfirmDocumentComponent;
import com.qualarel.kingspay.view.addinstitution.verification.scan.confirm.ConfirmDocumentFragment.ScanStepProvider;
import com.qualarel.kingspay.worker.UploadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerConfirmDocumentComponent implements ConfirmDocumentComponent {
  /**
   * Kept so getDocumentType can forward to the parent after construction; the module itself is not
   * kept in a field.
   */
  private ScanDocumentComponent scanComponent;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<FileDaos> fileDaosProvider;

  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<UploadScheduler> workerProvider;

  private Provider<ScanDocumentStep> scanStepProvider;

  private Provider<DocumentScanType> scanTypeProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Caching wrapper over the presenter factory, and the only provider that injectFragment reads.
   */
  private Provider<ConfirmDocumentPresenter> presenterProvider;

  private DaggerConfirmDocumentComponent(ConfirmComponentBuilder builder) {
    initialize(builder);
  }

  public static ConfirmComponentBuilder builder() {
    return new ConfirmComponentBuilder();
  }

  /**
   * Providers are created in dependency order: scanStepProvider before scanTypeProvider, which
   * wraps it, and every input before the presenter factory. Nothing is looked up on the parent or
   * the module yet; each provider defers its call until get.
   */
  private void initialize(final ConfirmComponentBuilder builder) {
    ScanStepProvider module = builder.module;
    this.scanComponent = builder.scanComponent;
    this.fileHelperProvider = new ConfirmFileHelperProvider(builder.scanComponent);
    this.fileDaosProvider = new ConfirmFileDaosProvider(builder.scanComponent);
    this.recipientsDaosProvider = new ConfirmRecipientsDaosProvider(builder.scanComponent);
    this.workerProvider = new ConfirmWorkerProvider(builder.scanComponent);
    this.scanStepProvider = ConfirmScanStepFactory.create(builder.module);
    this.scanTypeProvider = ConfirmScanTypeFactory.create(builder.module, scanStepProvider);
    this.schedulerProvider = new ConfirmSchedulerProvider(builder.scanComponent);
    // With DoubleCheck, the first get builds the presenter and every later get returns it. That
    // first build is when the parent lookups, the step and the scan type are all resolved.
    this.presenterProvider = DoubleCheck.provider(ConfirmDocumentPresenterFactory.create(fileHelperProvider, fileDaosProvider, recipientsDaosProvider, workerProvider, scanTypeProvider, schedulerProvider));
  }

  /**
   * Assigns the cached presenter to the fragment's field and returns the same fragment instance.
   */
  private ConfirmDocumentFragment injectFragment(ConfirmDocumentFragment instance) {
    ConfirmDocumentFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public DocumentType getDocumentType() {
    // Forwards to the parent and throws NullPointerException with this message if the parent
    // returns null.
    return Preconditions.checkNotNull(
        scanComponent.getDocumentType(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ConfirmDocumentFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately and returns the builder
   * for chaining.
   */
  public static final class ConfirmComponentBuilder {
    private ScanStepProvider module;

    private ScanDocumentComponent scanComponent;

    private ConfirmComponentBuilder() {}

    /**
     * For example, calling only setScanComponent and then build throws IllegalStateException
     * naming ScanStepProvider, because the module check comes first.
     */
    public ConfirmDocumentComponent build() {
      if (module == null) {
        throw new IllegalStateException(ScanStepProvider.class.getCanonicalName() + " must be set");
      }
      if (scanComponent == null) {
        throw new IllegalStateException(ScanDocumentComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmDocumentComponent(this);
    }

    @Deprecated
    public ConfirmComponentBuilder setAppModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public ConfirmComponentBuilder setModule(ScanStepProvider module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ConfirmComponentBuilder setScanComponent(ScanDocumentComponent scanComponent) {
      this.scanComponent = Preconditions.checkNotNull(scanComponent);
      return this;
    }
  }

  /**
   * Each nested provider below holds the parent component and calls one of its getters on every
   * get, throwing if it returns null. No value is cached at this level.
   */
  private static class ConfirmFileHelperProvider implements Provider<FileHelper> {
    private final ScanDocumentComponent scanComponent;

    ConfirmFileHelperProvider(ScanDocumentComponent scanComponent) {
      this.scanComponent = scanComponent;
    }

    @Override
    public FileHelper get() {
      return Preconditions.checkNotNull(
          scanComponent.getFileHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfirmFileDaosProvider implements Provider<FileDaos> {
    private final ScanDocumentComponent scanComponent;

    ConfirmFileDaosProvider(ScanDocumentComponent scanComponent) {
      this.scanComponent = scanComponent;
    }

    @Override
    public FileDaos get() {
      return Preconditions.checkNotNull(
          scanComponent.getFileDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfirmRecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final ScanDocumentComponent scanComponent;

    ConfirmRecipientsDaosProvider(ScanDocumentComponent scanComponent) {
      this.scanComponent = scanComponent;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(
          scanComponent.getRecipientsDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds workerProvider with the parent's UploadScheduler, which is separate from the RxJava
   * Scheduler supplied by ConfirmSchedulerProvider.
   */
  private static class ConfirmWorkerProvider implements Provider<UploadScheduler> {
    private final ScanDocumentComponent scanComponent;

    ConfirmWorkerProvider(ScanDocumentComponent scanComponent) {
      this.scanComponent = scanComponent;
    }

    @Override
    public UploadScheduler get() {
      return Preconditions.checkNotNull(
          scanComponent.getUploadScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfirmSchedulerProvider implements Provider<Scheduler> {
    private final ScanDocumentComponent scanComponent;

    ConfirmSchedulerProvider(ScanDocumentComponent scanComponent) {
      this.scanComponent = scanComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          scanComponent.getScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
