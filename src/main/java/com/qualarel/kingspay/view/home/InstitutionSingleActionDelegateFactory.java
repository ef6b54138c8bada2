/*
 * One shared factory with no state returns a new InstitutionSingleActionDelegate on every get. The
 * delegate needs no dependencies, so nothing is passed in.
 */
package com.qualarel.kingspay.view.home;

import dagger.internal.Factory;

public final class InstitutionSingleActionDelegateFactory implements Factory<InstitutionSingleActionDelegate> {
  private static final InstitutionSingleActionDelegateFactory instance = new InstitutionSingleActionDelegateFactory();

  @Override
  public InstitutionSingleActionDelegate get() {
    return new InstitutionSingleActionDelegate();
  }

  public static Factory<InstitutionSingleActionDelegate> getInstance() {
    return instance;
  }
}
