/*
 * Supplies the presenter's optional card data, read from the intent arguments on each get. An
 * empty Option passes through unchanged, but a null return throws NullPointerException with a
 * fixed message when the presenter is built.
 */
package com.qualarel.kingspay.view.payment.success;

import com.qualarel.kingspay.model.CardDataToSave;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.funktionale.option.Option;

public final class SaveCardDataProvider implements Factory<Option<CardDataToSave>> {
  private final PaymentSuccessfulActivity.IntentArguments intentArguments;

  public SaveCardDataProvider(PaymentSuccessfulActivity.IntentArguments intentArguments) {
    this.intentArguments = intentArguments;
  }

  public static Factory<Option<CardDataToSave>> create(PaymentSuccessfulActivity.IntentArguments intentArguments) {
    return new SaveCardDataProvider(intentArguments);
  }

  @Override
  public Option<CardDataToSave> get() {
    return Preconditions.checkNotNull(intentArguments.getCardDataToSave(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
