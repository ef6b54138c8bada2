/*
 * Dagger factory that shares one stateless instance through create(), while each get() builds a
 * new ExpandableOptionDelegate with its no-argument constructor.
 */
package com.qualarel.kingspay.view.settings;

import dagger.internal.Factory;

public final class ExpandableOptionDelegateFactory
    implements Factory<ExpandableOptionDelegate> {
  private static final ExpandableOptionDelegateFactory INSTANCE =
      new ExpandableOptionDelegateFactory();

  @Override
  public ExpandableOptionDelegate get() {
    return new ExpandableOptionDelegate();
  }

  public static Factory<ExpandableOptionDelegate> create() {
    return INSTANCE;
  }
}
