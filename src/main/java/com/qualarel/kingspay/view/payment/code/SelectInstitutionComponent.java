/*
 * Declares the injector contract that fills a SelectInstitutionFragment's dependencies, on top of
 * BaseFragmentComponent.
 */
package com.qualarel.kingspay.view.payment.code;

import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent;

public interface SelectInstitutionComponent extends BaseFragmentComponent {

  void inject(SelectInstitutionFragment selectInstitutionFragment);
}
