/*
 * Builds the dependencies for the verification step of adding an institution. It takes three
 * inputs: the fragment's own module, which supplies the two document adapters and an Integer; a
 * FragmentModule, which supplies RxPermissions; and the AddInstitutionActivity component, which
 * supplies DAOs, the scheduler, a file helper and an upload scheduler. Adapters, permissions, the
 * Integer and the presenter are each cached in DoubleCheck, so one instance of each lives per
 * component. The fragment reads the adapters and permissions through the getters, and inject gives
 * it the cached presenter.
 */
package com.qualarel.kingspay.view.addinstitution.verification;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dagger.fragment.ProvideFragmentActivityHelperFactory;
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionActivity;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractorFactory;
import com.qualarel.kingspay.worker.UploadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AddInstitutionVerificationComponentImpl implements AddInstitutionVerificationFragment.VerificationComponent {
  /**
   * Holds the select-document-type adapter, which getSelectDocumentTypeAdapter returns; "first"
   * pairs with select and "second" with upload.
   */
  private Provider<ManagersConsumer> rxFirstProvider;

  /**
   * Holds the upload-document adapter, which getUploadDocumentAdapter returns.
   */
  private Provider<ManagersConsumer> rxSecondProvider;

  private Provider<com.tbruyelle.rxpermissions2.RxPermissions> connectionProvider;

  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<FileDaos> fileDaosProvider;

  private Provider<AddInstitutionInteractor> interactorProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Holds the Integer from the fragment module's getBvnLength; since it is cached, the module is
   * asked only once, when the presenter is first built.
   */
  private Provider<Integer> retryCountProvider;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<UploadScheduler> workerProvider;

  private Provider<AddInstitutionVerificationPresenter> addInstitutionVerificationPresenterProvider;

  private AddInstitutionVerificationComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final Builder builder) {

    // The singleton provider makes a new DocumentTypeDelegate on each get, but DoubleCheck builds
    // the adapter only once, so this component creates just one delegate, when the adapter is
    // first requested.
    this.rxFirstProvider =
        DoubleCheck.provider(VerificationRxFirstFactory.create(
            builder.fragmentModule, 
            AddInstitutionVerificationSingletonProvider.provider()));

    // Same arrangement for the upload adapter: one UploadDocumentDelegate per component, created
    // on first request.
    this.rxSecondProvider =
        DoubleCheck.provider(VerificationRxSecondFactory.create(
            builder.fragmentModule, 
            AddInstitutionVerificationSecondSingletonProvider.provider()));

    // Built from the FragmentModule passed to Builder.module, which is why that builder call is
    // required here, unlike on the start and payment screens.
    this.connectionProvider =
        DoubleCheck.provider(ProvideFragmentActivityHelperFactory.create(builder.daggerModule));

    this.recipientsDaosProvider = new RecipientsDaosProvider(builder.activityComponent);

    this.fileDaosProvider = new FileDaosProvider(builder.activityComponent);

    // Assigned after recipientsDaosProvider because the factory captures that provider object;
    // swapping the two lines would pass null.
    this.interactorProvider =
        AddInstitutionInteractorFactory.create(recipientsDaosProvider);

    this.schedulerProvider = new SchedulerProvider(builder.activityComponent);

    this.retryCountProvider =
        DoubleCheck.provider(VerificationIntegerProvider.create(builder.fragmentModule));

    this.fileHelperProvider = new FileHelperProvider(builder.activityComponent);

    this.workerProvider = new WorkerProvider(builder.activityComponent);

    // Seven providers, given in the presenter constructor's order. DoubleCheck means the first
    // inject creates the presenter and resolves every dependency at that moment.
    this.addInstitutionVerificationPresenterProvider =
        DoubleCheck.provider(AddInstitutionVerificationPresenterFactory.create(
            recipientsDaosProvider, 
            fileDaosProvider, 
            interactorProvider, 
            schedulerProvider, 
            retryCountProvider, 
            fileHelperProvider, 
            workerProvider));
  }


  private AddInstitutionVerificationFragment injectAddInstitutionVerificationFragment(AddInstitutionVerificationFragment instance) {
    AddInstitutionVerificationFragmentInjector.injectPresenter(instance, addInstitutionVerificationPresenterProvider.get());
    return instance;
  }

  @Override
  public com.tbruyelle.rxpermissions2.RxPermissions getRxPermissions() {
    return connectionProvider.get();
  }

  @Override
  public ManagersConsumer getUploadDocumentAdapter() {
    return rxSecondProvider.get();
  }

  @Override
  public ManagersConsumer getSelectDocumentTypeAdapter() {
    return rxFirstProvider.get();
  }

  @Override
  public void inject(AddInstitutionVerificationFragment addInstitutionVerificationFragment) {
    injectAddInstitutionVerificationFragment(addInstitutionVerificationFragment);
  }

  public static final class Builder {
    private AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule;

    private FragmentModule daggerModule;

    private AddInstitutionActivity.AddInstitutionComponent activityComponent;

    private Builder() {
    }

    public Builder fragmentModule(AddInstitutionVerificationFragment.VerificationFragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder module(FragmentModule fragmentModule) {
      this.daggerModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder activityComponent(AddInstitutionActivity.AddInstitutionComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * The inputs are checked in the order fragment module, FragmentModule, activity component, and
     * only the first one missing is named in the IllegalStateException.
     */
    public AddInstitutionVerificationFragment.VerificationComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(AddInstitutionVerificationFragment.VerificationFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (daggerModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(AddInstitutionActivity.AddInstitutionComponent.class.getCanonicalName() + " must be set");
      }
      return new AddInstitutionVerificationComponentImpl(this);
    }
  }

  /**
   * Each wrapper below reads from AddInstitutionActivity.AddInstitutionComponent rather than the
   * general ActivityComponent, calls it on every get, and throws NullPointerException if the
   * parent returns null.
   */
  private static class WorkerProvider implements Provider<UploadScheduler> {
    private final AddInstitutionActivity.AddInstitutionComponent activityComponent;

    WorkerProvider(AddInstitutionActivity.AddInstitutionComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public UploadScheduler get() {
      return Preconditions.checkNotNull(activityComponent.workerManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileHelperProvider implements Provider<FileHelper> {
    private final AddInstitutionActivity.AddInstitutionComponent activityComponent;

    FileHelperProvider(AddInstitutionActivity.AddInstitutionComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FileHelper get() {
      return Preconditions.checkNotNull(activityComponent.fileHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final AddInstitutionActivity.AddInstitutionComponent activityComponent;

    SchedulerProvider(AddInstitutionActivity.AddInstitutionComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(activityComponent.mainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileDaosProvider implements Provider<FileDaos> {
    private final AddInstitutionActivity.AddInstitutionComponent activityComponent;

    FileDaosProvider(AddInstitutionActivity.AddInstitutionComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FileDaos get() {
      return Preconditions.checkNotNull(activityComponent.fileDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final AddInstitutionActivity.AddInstitutionComponent activityComponent;

    RecipientsDaosProvider(AddInstitutionActivity.AddInstitutionComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(activityComponent.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
