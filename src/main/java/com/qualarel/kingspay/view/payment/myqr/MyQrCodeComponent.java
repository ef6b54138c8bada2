/*
 * Declares the activity-scoped graph that fills a MyQrCodeActivity's fields.
 */
package com.qualarel.kingspay.view.payment.myqr;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface MyQrCodeComponent extends ActivityComponent {

  void inject(MyQrCodeActivity activity);
}
