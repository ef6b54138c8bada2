/*
 * Wires the capture screen's object graph: a builder collects a Providers module and a parent scan
 * component, initialize links them into a chain of providers, and inject hands the fragment its
 * presenter. The file helper and the scheduler are borrowed from the parent component, while the
 * step and the scan type come from the module, with the scan type built from the step. The
 * presenter provider is cached, so every injection through one component instance shares a single
 * presenter. The remaining methods forward lookups to the parent or the module and fail on null.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.model.DocumentScanType;
import com.qualarel.kingspay.model.DocumentType;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentComponent;
import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentStep;
import com.qualarel.kingspay.view.addinstitution.verification.scan.capture.CaptureDocumentFragment.Providers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DaggerCaptureDocumentComponent implements CaptureDocumentFragment.Component {
  /**
   * The module is kept in a field for the direct step and executor lookups, in addition to being
   * passed to the factories.
   */
  private Providers module;

  private ScanDocumentComponent scanComponent;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<ScanDocumentStep> scanStepProvider;

  private Provider<DocumentScanType> scanTypeProvider;

  private Provider<CaptureDocumentPresenter> presenterProvider;

  private DaggerCaptureDocumentComponent(CaptureComponentBuilder builder) {
    initialize(builder);
  }

  public static CaptureComponentBuilder builder() {
    return new CaptureComponentBuilder();
  }

  /**
   * Order matters: scanStepProvider must exist before scanTypeProvider is created from it, and all
   * three inputs must exist before the presenter factory. Nothing is fetched from scanComponent or
   * the module here; each provider defers its lookup until get.
   */
  private void initialize(final CaptureComponentBuilder builder) {
    this.module = builder.module;
    this.scanComponent = builder.scanComponent;
    this.fileHelperProvider = new CaptureFileHelperProvider(builder.scanComponent);
    this.schedulerProvider = new CaptureSchedulerProvider(builder.scanComponent);
    this.scanStepProvider = CaptureScanStepFactory.create(builder.module);
    this.scanTypeProvider = CaptureScanTypeFactory.create(builder.module, scanStepProvider);
    // DoubleCheck caches the first presenter built, so every later get on this component returns
    // that same instance.
    this.presenterProvider = DoubleCheck.provider(CaptureDocumentPresenterFactory.create(fileHelperProvider, schedulerProvider, scanTypeProvider));
  }

  private CaptureDocumentFragment injectFragment(CaptureDocumentFragment instance) {
    CaptureDocumentFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public DocumentType getDocumentType() {
    return Preconditions.checkNotNull(
        scanComponent.getDocumentType(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(CaptureDocumentFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Calls the module directly rather than going through scanStepProvider, with the same null
   * check.
   */
  @Override
  public ScanDocumentStep getScanDocumentStep() {
    return Preconditions.checkNotNull(
        module.provideCurrentStep(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExecutorService getExecutor() {
    return Preconditions.checkNotNull(
        module.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class CaptureComponentBuilder {
    private Providers module;

    private ScanDocumentComponent scanComponent;

    private CaptureComponentBuilder() {}

    /**
     * Both setModule and setScanComponent must be called before build. If either is missing, build
     * throws IllegalStateException naming that type.
     */
    public CaptureDocumentFragment.Component build() {
      if (module == null) {
        throw new IllegalStateException(Providers.class.getCanonicalName() + " must be set");
      }
      if (scanComponent == null) {
        throw new IllegalStateException(ScanDocumentComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCaptureDocumentComponent(this);
    }

    @Deprecated
    public CaptureComponentBuilder setAppModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public CaptureComponentBuilder setModule(Providers module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CaptureComponentBuilder setScanComponent(ScanDocumentComponent scanComponent) {
      this.scanComponent = Preconditions.checkNotNull(scanComponent);
      return this;
    }
  }

  /**
   * Adapts the parent component's getFileHelper to a Provider, asking the parent again on each get
   * and rejecting null.
   */
  private static class CaptureFileHelperProvider implements Provider<FileHelper> {
    private final ScanDocumentComponent scanComponent;

    CaptureFileHelperProvider(ScanDocumentComponent scanComponent) {
      this.scanComponent = scanComponent;
    }

    @Override
    public FileHelper get() {
      return Preconditions.checkNotNull(
          scanComponent.getFileHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Does the same for the parent's scheduler, looking it up again on each get.
   */
  private static class CaptureSchedulerProvider implements Provider<Scheduler> {
    private final ScanDocumentComponent scanComponent;

    CaptureSchedulerProvider(ScanDocumentComponent scanComponent) {
      this.scanComponent = scanComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          scanComponent.getScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
