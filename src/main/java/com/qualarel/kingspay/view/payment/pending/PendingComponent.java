/*
 * Adds to ActivityComponent one method that injects a PendingActivity's dependencies.
 */
package com.qualarel.kingspay.view.payment.pending;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface PendingComponent extends ActivityComponent {

    void inject(PendingActivity pendingActivity);
}
