/*
 * Produces the ManagersConsumer by passing a SavedCardDelegate and a UnifiedPaymentHolderManager
 * to the activity module's provideRxBindings, and turns a null result into a NullPointerException.
 */
package com.qualarel.kingspay.view.payment.card;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRxBusFactory implements Factory<ManagersConsumer> {

    private final SelectPaymentMethodActivity.ActivityModule activity;

    private final Provider<SavedCardDelegate> activityProvider;

    private final Provider<UnifiedPaymentHolderManager> holderManagerProvider;

    public ProvideRxBusFactory(
            SelectPaymentMethodActivity.ActivityModule activity,
            Provider<SavedCardDelegate> activityProvider,
            Provider<UnifiedPaymentHolderManager> holderManagerProvider) {

        this.activity = activity;
        this.activityProvider = activityProvider;
        this.holderManagerProvider = holderManagerProvider;
    }

    /**
     * Both providers are queried on every call, so without an outer cache each get() would pass
     * freshly built delegate and manager objects; the component wraps this factory in DoubleCheck
     * so the binding is made only once.
     */
    @Override
    public ManagersConsumer get() {
        return Preconditions.checkNotNull(
                activity.provideRxBindings(
                        activityProvider.get(),
                        holderManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ManagersConsumer> create(
            SelectPaymentMethodActivity.ActivityModule activity,
            Provider<SavedCardDelegate> activityProvider,
            Provider<UnifiedPaymentHolderManager> holderManagerProvider) {
        return new ProvideRxBusFactory(
                activity,
                activityProvider,
                holderManagerProvider);
    }
}
