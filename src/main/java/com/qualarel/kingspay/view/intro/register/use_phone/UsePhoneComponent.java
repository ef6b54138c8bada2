/*
 * Declares the component that fills in the presenter of a UsePhoneNumberFragment.
 */
package com.qualarel.kingspay.view.intro.register.use_phone;

import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent;

public interface UsePhoneComponent extends BaseFragmentComponent {
  void inject(UsePhoneNumberFragment usePhoneNumberFragment);
}
