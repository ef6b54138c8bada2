/*
 * Activity-level component that adds injection of the presenter into NonKcUserActivity.
 */
package com.qualarel.kingspay.view.payment.instanttransfer;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface InstantTransferComponent extends ActivityComponent {
    void inject(NonKcUserActivity activity);
}
