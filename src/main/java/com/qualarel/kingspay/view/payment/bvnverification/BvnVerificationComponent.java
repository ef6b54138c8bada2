/*
 * Component contract that adds injection of BvnVerificationActivity to the ActivityComponent
 * accessors.
 */
package com.qualarel.kingspay.view.payment.bvnverification;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface BvnVerificationComponent extends ActivityComponent {
    public void inject(BvnVerificationActivity bvnVerificationActivity);
}
