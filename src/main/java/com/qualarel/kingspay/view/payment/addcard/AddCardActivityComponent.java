/*
 * Dagger component contract: inject sets an AddCardActivity's injected fields from this
 * component's bindings.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface AddCardActivityComponent extends ActivityComponent {
    void inject(AddCardActivity activity);
}
