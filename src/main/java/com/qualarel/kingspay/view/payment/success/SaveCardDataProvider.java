package com.qualarel.kingspay.view.payment.success;

import com.qualarel.kingspay.model.CardDataToSave;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveCardDataProvider implements Factory<p.c.b.a_2<CardDataToSave>> {
  private final PaymentSuccessfulActivity.IntentArguments intentArguments;

  public SaveCardDataProvider(PaymentSuccessfulActivity.IntentArguments intentArguments) {
    this.intentArguments = intentArguments;
  }

  public static Factory<p.c.b.a_2<CardDataToSave>> create(PaymentSuccessfulActivity.IntentArguments intentArguments) {
    return new SaveCardDataProvider(intentArguments);
  }

  @Override
  public p.c.b.a_2<CardDataToSave> get() {
    // Required even when no card is being added: the presenter is always built with this value, so
    // a null here makes presenter creation fail with NullPointerException.
    return Preconditions.checkNotNull(intentArguments.getCardDataToSave(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
