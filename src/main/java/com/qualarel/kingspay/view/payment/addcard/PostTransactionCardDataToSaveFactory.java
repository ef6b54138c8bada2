/*
 * Dagger factory that supplies the CardDataToSave held by
 * AddCardInterswitchPostTransactionDialogFragment.Arguments, calling getCardDataToSave each time
 * get is called.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.model.CardDataToSave;

import dagger.internal.Factory;

public final class PostTransactionCardDataToSaveFactory implements Factory<CardDataToSave> {
  private final AddCardInterswitchPostTransactionDialogFragment.Arguments dialogModule;

  public PostTransactionCardDataToSaveFactory(
      AddCardInterswitchPostTransactionDialogFragment.Arguments dialogModule) {
    this.dialogModule = dialogModule;
  }

  @Override
  public CardDataToSave get() {
    CardDataToSave provided = dialogModule.getCardDataToSave();
    // A null value throws NullPointerException here, so anything built through this factory
    // receives either non-null card data or no object at all.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CardDataToSave> create(
      AddCardInterswitchPostTransactionDialogFragment.Arguments dialogModule) {
    return new PostTransactionCardDataToSaveFactory(dialogModule);
  }
}
