/*
 * Extends ActivityComponent with one method that injects an EnterPinActivity.
 */
package com.qualarel.kingspay.view.payment.pin;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface EnterPinComponent extends ActivityComponent {

    void inject(EnterPinActivity enterPinActivity);
}
