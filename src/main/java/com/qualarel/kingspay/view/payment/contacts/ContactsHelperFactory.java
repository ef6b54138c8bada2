/*
 * Stateless factory shared through one static instance; each get() returns a new
 * HeaderItemDelegate, so callers never share delegates through it.
 */
package com.qualarel.kingspay.view.payment.contacts;

import dagger.internal.Factory;

public final class ContactsHelperFactory implements Factory<HeaderItemDelegate> {
  private static final ContactsHelperFactory INSTANCE = new ContactsHelperFactory();

  public static Factory<HeaderItemDelegate> getInstance() {
    return INSTANCE;
  }

  @Override
  public HeaderItemDelegate get() {
    return new HeaderItemDelegate();
  }
}
