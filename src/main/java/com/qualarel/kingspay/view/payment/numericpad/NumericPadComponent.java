/*
 * Declares the fragment-scoped graph that fills a NumericPadFragment's injected fields.
 */
package com.qualarel.kingspay.view.payment.numericpad;

import com.qualarel.kingspay.dagger.fragment.FragmentComponent;

public interface NumericPadComponent extends FragmentComponent {

  void inject(NumericPadFragment fragment);
}
