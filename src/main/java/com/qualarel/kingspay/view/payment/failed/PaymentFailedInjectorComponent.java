/*
 * Declares the payment-failed injector: everything ActivityComponent exposes, plus injectActivity.
 */
package com.qualarel.kingspay.view.payment.failed;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface PaymentFailedInjectorComponent extends ActivityComponent {

    public void injectActivity(PaymentFailedActivity activity);

}
