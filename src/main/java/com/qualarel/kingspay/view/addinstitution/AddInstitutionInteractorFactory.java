/*
 * Dagger factory that builds a new AddInstitutionInteractor on every get call, pulling a
 * RecipientsDaos from its provider at that moment; create is a static shortcut for the
 * constructor. Any reuse of instances comes from whatever wraps this factory.
 */
package com.qualarel.kingspay.view.addinstitution;

import com.qualarel.kingspay.dao.RecipientsDaos;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddInstitutionInteractorFactory implements Factory<AddInstitutionInteractor> {
  @Override
  public AddInstitutionInteractor get() {
    return new AddInstitutionInteractor(recipientsDaosProvider.get());
  }

  public static Factory<AddInstitutionInteractor> create(
      Provider<RecipientsDaos> recipientsDaosProvider) {
    return new AddInstitutionInteractorFactory(recipientsDaosProvider);
  }

  private final Provider<RecipientsDaos> recipientsDaosProvider;

  public AddInstitutionInteractorFactory(Provider<RecipientsDaos> recipientsDaosProvider) {
    this.recipientsDaosProvider = recipientsDaosProvider;
  }
}
