/*
 * Dagger factory that supplies the Boolean from getAddingCard on the post-transaction dialog's
 * Arguments.
 */
package com.qualarel.kingspay.view.payment.addcard;

import dagger.internal.Factory;

public final class PostTransactionBooleanFactory implements Factory<Boolean> {
  private final AddCardInterswitchPostTransactionDialogFragment.Arguments dialogModule;

  public PostTransactionBooleanFactory(
      AddCardInterswitchPostTransactionDialogFragment.Arguments dialogModule) {
    this.dialogModule = dialogModule;
  }

  @Override
  public Boolean get() {
    // Unlike the other factories here, this makes no null check; the value is returned just as
    // getAddingCard gives it, on every get call.
    return dialogModule.getAddingCard();
  }

  public static Factory<Boolean> create(
      AddCardInterswitchPostTransactionDialogFragment.Arguments dialogModule) {
    return new PostTransactionBooleanFactory(dialogModule);
  }
}
