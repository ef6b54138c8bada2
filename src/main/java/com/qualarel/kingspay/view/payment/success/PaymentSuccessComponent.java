/*
 * Adds injection of the payment success activity to the accessors shared through
 * ActivityComponent.
 */
package com.qualarel.kingspay.view.payment.success;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface PaymentSuccessComponent extends ActivityComponent {

    void injectActivity(PaymentSuccessfulActivity paymentSuccessfulActivity);
}
