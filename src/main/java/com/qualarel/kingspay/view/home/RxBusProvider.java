/*
 * Supplies the home history list's ManagersConsumer by asking the activity's view holder provider
 * to assemble eight adapter delegates. The view holder provider is held directly, not as a
 * Provider, so the activity object itself produces the result. The component wraps this factory in
 * DoubleCheck, so its get runs once per component.
 */
package com.qualarel.kingspay.view.home;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.qualarel.kingspay.view.payment.history.EmptyAdapterDelegate;
import com.qualarel.kingspay.view.payment.history.SeeAllAdapterDelegate;
import com.qualarel.kingspay.view.payment.history.TitleAdapterDelegate;
import com.qualarel.kingspay.view.payment.history.TransactionAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RxBusProvider implements Factory<ManagersConsumer> {
    /**
     * Stored as a direct reference, so the factory keeps the activity's view holder provider alive
     * as long as the factory lives.
     */
    private final HomeActivity.ViewHolderProvider viewHolderProvider;
    private final Provider<InstantTransferToFriendsDelegate> instantTransferToFriendsProvider;
    private final Provider<MakePaymentToInstitutionDelegate> makePaymentProvider;
    private final Provider<OtherServicesDelegate> otherServicesProvider;
    private final Provider<TitleAdapterDelegate> titleAdapterProvider;
    private final Provider<TransactionAdapterDelegate> transactionAdapterProvider;
    private final Provider<SeeAllAdapterDelegate> seeAllAdapterProvider;
    private final Provider<EmptyAdapterDelegate> emptyAdapterProvider;
    private final Provider<SuggestedContactsDelegate> suggestedContactsProvider;

    public RxBusProvider(HomeActivity.ViewHolderProvider viewHolderProvider, Provider<InstantTransferToFriendsDelegate> instantTransferToFriendsProvider, Provider<MakePaymentToInstitutionDelegate> makePaymentProvider, Provider<OtherServicesDelegate> otherServicesProvider, Provider<TitleAdapterDelegate> titleAdapterProvider, Provider<TransactionAdapterDelegate> transactionAdapterProvider, Provider<SeeAllAdapterDelegate> seeAllAdapterProvider, Provider<EmptyAdapterDelegate> emptyAdapterProvider, Provider<SuggestedContactsDelegate> suggestedContactsProvider) {
        this.viewHolderProvider = viewHolderProvider;
        this.instantTransferToFriendsProvider = instantTransferToFriendsProvider;
        this.makePaymentProvider = makePaymentProvider;
        this.otherServicesProvider = otherServicesProvider;
        this.titleAdapterProvider = titleAdapterProvider;
        this.transactionAdapterProvider = transactionAdapterProvider;
        this.seeAllAdapterProvider = seeAllAdapterProvider;
        this.emptyAdapterProvider = emptyAdapterProvider;
        this.suggestedContactsProvider = suggestedContactsProvider;
    }

    /**
     * The eight delegate providers are positional. The component fills the title, see-all and
     * empty slots from PaymentFilterFactory, PaymentsDepsFactory and PaymentDataFactory, so moving
     * a parameter here changes which delegate lands in which list slot.
     */
    public static Factory<ManagersConsumer> create(HomeActivity.ViewHolderProvider viewHolderProvider, Provider<InstantTransferToFriendsDelegate> instantTransferToFriendsProvider, Provider<MakePaymentToInstitutionDelegate> makePaymentProvider, Provider<OtherServicesDelegate> otherServicesProvider, Provider<TitleAdapterDelegate> titleAdapterProvider, Provider<TransactionAdapterDelegate> transactionAdapterProvider, Provider<SeeAllAdapterDelegate> seeAllAdapterProvider, Provider<EmptyAdapterDelegate> emptyAdapterProvider, Provider<SuggestedContactsDelegate> suggestedContactsProvider) {
        return new RxBusProvider(viewHolderProvider, instantTransferToFriendsProvider, makePaymentProvider, otherServicesProvider, titleAdapterProvider, transactionAdapterProvider, seeAllAdapterProvider, emptyAdapterProvider, suggestedContactsProvider);
    }

    /**
     * Every call resolves all eight providers; unscoped ones yield new delegate instances each
     * time. A null from createHistoryHolders raises a NullPointerException carrying the quoted
     * message rather than returning null to the adapter.
     */
    @Override
    public ManagersConsumer get() {
        return Preconditions.checkNotNull(
                viewHolderProvider.createHistoryHolders(
                        instantTransferToFriendsProvider.get(),
                        makePaymentProvider.get(),
                        otherServicesProvider.get(),
                        titleAdapterProvider.get(),
                        transactionAdapterProvider.get(),
                        seeAllAdapterProvider.get(),
                        emptyAdapterProvider.get(),
                        suggestedContactsProvider.get()
                ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
