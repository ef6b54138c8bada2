/*
 * Declares what the payment-method screen's component exposes on top of ActivityComponent: the
 * presenter, analytics client, ManagersConsumer, payment id string and an inject method for the
 * activity.
 */
package com.qualarel.kingspay.view.payment.card;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;

public interface SelectPaymentMethodComponent extends ActivityComponent {
    SelectPaymentMethodPresenter getPresenter();

    com.amplitude.api.AmplitudeClient analytics();

    ManagersConsumer getRxBus();

    String paymentString();

    void inject(SelectPaymentMethodActivity activity);
}
