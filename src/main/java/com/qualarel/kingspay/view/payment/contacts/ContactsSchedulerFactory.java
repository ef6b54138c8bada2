/*
 * Stateless factory shared through one static instance whose get() builds a new EmptyItemDelegate
 * each time, with no dependencies to resolve.
 */
package com.qualarel.kingspay.view.payment.contacts;

import dagger.internal.Factory;

public final class ContactsSchedulerFactory implements Factory<EmptyItemDelegate> {
  private static final ContactsSchedulerFactory INSTANCE = new ContactsSchedulerFactory();

  public static Factory<EmptyItemDelegate> getInstance() {
    return INSTANCE;
  }

  @Override
  public EmptyItemDelegate get() {
    return new EmptyItemDelegate();
  }
}
