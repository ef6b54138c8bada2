/*
 * One shared factory with no state returns a new OtherServicesDelegate on each get.
 */
package com.qualarel.kingspay.view.home;

import dagger.internal.Factory;

public final class OtherServicesDelegateFactory implements Factory<OtherServicesDelegate> {
  private static final OtherServicesDelegateFactory instance = new OtherServicesDelegateFactory();

  @Override
  public OtherServicesDelegate get() {
    return new OtherServicesDelegate();
  }

  public static Factory<OtherServicesDelegate> getInstance() {
    return instance;
  }
}
