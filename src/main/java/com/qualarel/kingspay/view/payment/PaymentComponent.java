/*
 * Activity component for the payment screen that can also inject a PaymentActivity.
 */
package com.qualarel.kingspay.view.payment;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface PaymentComponent extends ActivityComponent{
    void inject(PaymentActivity paymentActivity);
}
