/*
 * Dagger factory that supplies the InterswitchCardData exposed by
 * AddCardInterswitchSettingsDialogFragment.Module, calling getCardData again on each get call.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.model.InterswitchCardData;

import dagger.internal.Factory;

public final class InterswitchCardDataFactory implements Factory<InterswitchCardData> {
  private final AddCardInterswitchSettingsDialogFragment.Module module;

  public InterswitchCardDataFactory(AddCardInterswitchSettingsDialogFragment.Module module) {
    this.module = module;
  }

  @Override
  public InterswitchCardData get() {
    InterswitchCardData provided = module.getCardData();
    // Null card data is refused with a NullPointerException, so anything built through this
    // factory never receives null card data.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<InterswitchCardData> create(
      AddCardInterswitchSettingsDialogFragment.Module module) {
    return new InterswitchCardDataFactory(module);
  }
}
