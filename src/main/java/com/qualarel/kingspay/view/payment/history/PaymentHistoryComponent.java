/*
 * Adds to ActivityComponent accessors for the payment history presenter, an AmplitudeClient and
 * the adapter manager, all supplied by DaggerPaymentHistoryComponent.
 */
package com.qualarel.kingspay.view.payment.history;

import com.amplitude.api.AmplitudeClient;
import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;

public interface PaymentHistoryComponent extends ActivityComponent {

    PaymentHistoryPresenter getPresenter();

    AmplitudeClient getAmplitude3();

    ManagersConsumer getPaymentsHelper();
}
