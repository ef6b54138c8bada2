/*
 * Component contract for EnterCvvActivity that adds one field-injection entry point to
 * ActivityComponent.
 */
package com.qualarel.kingspay.view.payment.cvv;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface EnterCvvComponent extends ActivityComponent {
  void inject(EnterCvvActivity activity);
}
