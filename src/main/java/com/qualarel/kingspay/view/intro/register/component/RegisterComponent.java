/*
 * Declares the register-flow component, which fills in the presenter of an
 * SmsVerificationFragment.
 */
package com.qualarel.kingspay.view.intro.register.component;

import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent;

public interface RegisterComponent extends BaseFragmentComponent {
  void inject(SmsVerificationFragment smsVerificationFragment);
}
