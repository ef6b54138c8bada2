/*
 * Dagger factory that supplies the Currency-to-string-pair function held by
 * AddCardInterswitchSettingsDialogFragment.Module, returning whatever getGetCurrency yields on
 * each get call.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.util.Currency;

import dagger.internal.Factory;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class InterswitchCurrencyFunctionFactory implements Factory<Function1<Currency, Pair<String, String>>> {
  private final AddCardInterswitchSettingsDialogFragment.Module module;

  public InterswitchCurrencyFunctionFactory(AddCardInterswitchSettingsDialogFragment.Module module) {
    this.module = module;
  }

  @Override
  public Function1<Currency, Pair<String, String>> get() {
    // The function is only fetched, not invoked, so no Currency is mapped here.
    Function1<Currency, Pair<String, String>> provided = module.getGetCurrency();
    // A missing function fails fast with a NullPointerException rather than at its first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Function1<Currency, Pair<String, String>>> create(
      AddCardInterswitchSettingsDialogFragment.Module module) {
    return new InterswitchCurrencyFunctionFactory(module);
  }
}
