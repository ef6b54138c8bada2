/*
 * Produces the institution action list's ManagersConsumer by passing one
 * InstitutionSingleActionDelegate to the activity's view holder provider. The component scopes it
 * with DoubleCheck, so it is built once per component.
 */
package com.qualarel.kingspay.view.home;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RxHubProvider implements Factory<ManagersConsumer> {
    private final HomeActivity.ViewHolderProvider viewHolderProvider;
    private final Provider<InstitutionSingleActionDelegate> institutionSingleActionProvider;

    public RxHubProvider(HomeActivity.ViewHolderProvider viewHolderProvider, Provider<InstitutionSingleActionDelegate> institutionSingleActionProvider) {
        this.viewHolderProvider = viewHolderProvider;
        this.institutionSingleActionProvider = institutionSingleActionProvider;
    }

    public static Factory<ManagersConsumer> create(HomeActivity.ViewHolderProvider viewHolderProvider, Provider<InstitutionSingleActionDelegate> institutionSingleActionProvider) {
        return new RxHubProvider(viewHolderProvider, institutionSingleActionProvider);
    }

    /**
     * Resolves the delegate provider on each call; a null result from
     * createInstitutionActionHolders becomes a NullPointerException.
     */
    @Override
    public ManagersConsumer get() {
        return Preconditions.checkNotNull(
                viewHolderProvider.createInstitutionActionHolders(
                        institutionSingleActionProvider.get()
                ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
