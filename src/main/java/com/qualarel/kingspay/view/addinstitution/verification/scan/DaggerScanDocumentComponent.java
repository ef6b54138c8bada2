/*
 * Wires the scan-document screen's object graph from three inputs set on Builder: an AppComponent,
 * an ActivityModule and ScanDocumentArguments. build() checks that all three are present.
 * initialize() then chains providers: the activity module's context feeds a cached FileHelper, and
 * the AppComponent-backed providers plus the argument-backed DocumentType provider feed a cached
 * ScanDocumentPresenter factory. Most accessors forward to the AppComponent on each call and throw
 * NullPointerException if it returns null. fileHelper() and getPresenter() return one instance for
 * the life of this component.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.model.DocumentType;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.worker.UploadScheduler;
import com.qualarel.kingspay.dao.CustomerDao;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.OAuthIntentBuilder;
import com.qualarel.kingspay.dao.QrCodeDaos;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Scheduler;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerScanDocumentComponent implements ScanDocumentComponent {
  /**
   * Parent graph read by most forwarding accessors and by the three nested providers; set once
   * from the builder.
   */
  private AppComponent component;

  /**
   * Kept after initialize() because amplitude() asks the activity module again on each call
   * instead of going through a stored provider.
   */
  private ActivityModule appModule;

  /**
   * Not wrapped in DoubleCheck, so each get() asks the activity module again; it backs
   * getContext() and is also the FileHelper factory's input.
   */
  private Provider<Context> context;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the helper and every later call, including
   * the presenter's, gets that same object.
   */
  private Provider<FileHelper> fileHelper;

  /**
   * getDocumentType() and getScanSteps() ask this object on every call; nothing read from it is
   * cached here.
   */
  private ScanDocumentActivity.ScanDocumentArguments scanModule;

  private Provider<FileDaos> fileDaosProvider;

  private Provider<RecipientsDaos> recipientsDaosProvider;

  /**
   * Not cached, so the presenter factory asks the arguments for the document type each time it
   * builds a presenter.
   */
  private Provider<DocumentType> documentTypeProvider;

  /**
   * Backed by getMainScheduler(), so the presenter receives the main scheduler.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * DoubleCheck-wrapped, so one presenter is shared by all getPresenter() calls on this component.
   */
  private Provider<ScanDocumentPresenter> presenterProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected any
   * missing input.
   */
  private DaggerScanDocumentComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: context must exist before the FileHelper factory is created, and all five
   * presenter inputs must exist before the presenter factory captures them. The presenter and
   * FileHelper themselves are built lazily on their first get().
   */
  private void initialize(final Builder builder) {

    this.component = builder.component;
    this.appModule = builder.appModule;
    this.context = ProvideContextFactory.create(builder.appModule);
    this.fileHelper =
        DoubleCheck.provider(
            ProvideFileHelperFactory.create(builder.appModule, context));

    this.scanModule = builder.scanModule;
    // These providers hold the AppComponent now but only call it when get() runs.
    this.fileDaosProvider = new FileDaosProvider(builder.component);
    this.recipientsDaosProvider = new RecipientsDaosProvider(builder.component);

    // Takes the same arguments object stored in scanModule, so the presenter and getDocumentType()
    // read one instance.
    this.documentTypeProvider = DocumentTypeFactory.create(builder.scanModule);

    this.schedulerProvider = new SchedulerProvider(builder.component);

    this.presenterProvider =
        DoubleCheck.provider(
            ScanDocumentPresenter_Factory.create(
                fileDaosProvider,
                fileHelper,
                recipientsDaosProvider,
                documentTypeProvider,
                schedulerProvider));
  }

  @Override
  public FileHelper fileHelper() {
    return fileHelper.get();
  }

  @Override
  public ScanDocumentPresenter getPresenter() {
    // The first call pulls FileDaos, the cached FileHelper, RecipientsDaos, the DocumentType and
    // the main scheduler once and builds the presenter. A second call returns that same presenter
    // without touching the providers.
    return presenterProvider.get();
  }

  @Override
  public DocumentType getDocumentType() {
    // Throws NullPointerException with this message when the arguments return no document type;
    // DocumentTypeFactory runs the same check for the presenter's copy.
    return Preconditions.checkNotNull(
        scanModule.getDocumentType(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public List<ScanDocumentStep> getScanSteps() {
    // The same null check, applied to the list of steps from the arguments.
    return Preconditions.checkNotNull(
        scanModule.getSteps(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Picasso picasso() {
    // This and the forwarding accessors below ask the AppComponent on every call and cache nothing
    // here; a null result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        component.getPicasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(
        component.getStripe(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(
        component.getHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(
        component.getBanksDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(
        component.getSettingsDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UploadScheduler workerManager() {
    return Preconditions.checkNotNull(
        component.getWorkerFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(
        component.getPaymentsDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FileDaos fileDaos() {
    // Same call FileDaosProvider makes when the presenter is built.
    return Preconditions.checkNotNull(
        component.fileDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(
        component.getServerStatusManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(
        component.getNotificationDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(
        component.getRecipientsDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(
        component.getAccountDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return Preconditions.checkNotNull(
        component.getUnifiedPaymentsDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos profileDaos() {
    return Preconditions.checkNotNull(
        component.getProfileDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return Preconditions.checkNotNull(
        component.getCurrencyDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return Preconditions.checkNotNull(
        component.getCardDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(
        component.getBvnDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same scheduler SchedulerProvider hands to the presenter.
   */
  @Override
  public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(
        component.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmplitudeClient amplitude() {
    // Goes through ProvideAmplitudeFactory with the stored activity module on each call, unlike
    // the AppComponent-backed accessors.
    return Preconditions.checkNotNull(
        ProvideAmplitudeFactory.create(appModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context getContext() {
    // Not cached; each call asks the activity module again.
    return context.get();
  }

  @Override
  public Scheduler ioScheduler() {
    return Preconditions.checkNotNull(component.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HistoryDaos historyDaos() {
    return Preconditions.checkNotNull(component.historyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public QrCodeDaos qrCodeDaos() {
    return Preconditions.checkNotNull(component.qrCodeDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CustomerDao customerDao() {
    return Preconditions.checkNotNull(component.customerDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TimeLockDao timeLockDao() {
    return Preconditions.checkNotNull(component.timeLockDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginDao loginDao() {
    return Preconditions.checkNotNull(component.loginDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OAuthIntentBuilder sessionDao() {
    return Preconditions.checkNotNull(component.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the three inputs. Each setter throws NullPointerException on null at once, so build()
   * only has to catch setters that were never called.
   */
  public static final class Builder {
    private AppComponent component;

    private ActivityModule appModule;

    private ScanDocumentActivity.ScanDocumentArguments scanModule;

    private Builder() {}

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setScanModule(ScanDocumentActivity.ScanDocumentArguments scanModule) {
      this.scanModule = Preconditions.checkNotNull(scanModule);
      return this;
    }

    /**
     * Checks appModule, then scanModule, then component, and throws IllegalStateException naming
     * the first missing type; with only setComponent called, the message names ActivityModule.
     */
    public ScanDocumentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (scanModule == null) {
        throw new IllegalStateException(ScanDocumentActivity.ScanDocumentArguments.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanDocumentComponent(this);
    }
  }

  /**
   * Looks up RecipientsDaos on every get(), since it is not wrapped in DoubleCheck.
   */
  private static class RecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final AppComponent component;

    RecipientsDaosProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(
          component.getRecipientsDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Looks up FileDaos on every get() for the presenter factory.
   */
  private static class FileDaosProvider implements Provider<FileDaos> {
    private final AppComponent component;

    FileDaosProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FileDaos get() {
      return Preconditions.checkNotNull(
          component.fileDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getMainScheduler(), not getIoScheduler(), each time the presenter factory asks.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final AppComponent component;

    SchedulerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          component.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
