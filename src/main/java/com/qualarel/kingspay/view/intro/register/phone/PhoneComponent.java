/*
 * Declares the Dagger component contract that injects a FinishFragment's dependencies.
 */
package com.qualarel.kingspay.view.intro.register.phone;

import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent;

public interface PhoneComponent extends BaseFragmentComponent {
    void inject(FinishFragment fragment);
}
