/*
 * Exposes AdapterModule.isEnabled() as a Factory<Boolean> for SearchPresenterFactory. It stores no
 * result, so each get() calls isEnabled() again; the component's memoized presenter limits this to
 * one call.
 */
package com.qualarel.kingspay.view.payment.searchinstitution;

import dagger.internal.Factory;

public final class SearchInstitutionBooleanProvider implements Factory<Boolean> {
  private final SearchInstitutionActivity.AdapterModule module;

  public SearchInstitutionBooleanProvider(SearchInstitutionActivity.AdapterModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.isEnabled();
  }

  public static Factory<Boolean> create(SearchInstitutionActivity.AdapterModule module) {
    return new SearchInstitutionBooleanProvider(module);
  }
}
