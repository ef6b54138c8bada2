/*
 * Dagger factory for AddInstitutionPresenter. Each get call asks both providers for a value, the
 * recipients DAO first and the file helper second, and passes them to a new presenter. Whether
 * those values are shared depends on the providers: the add-institution component wraps the file
 * helper provider in DoubleCheck, so one instance is reused.
 */
package com.qualarel.kingspay.view.addinstitution;

import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.util.helper.FileHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddInstitutionPresenterFactory implements Factory<AddInstitutionPresenter> {
  @Override
  public AddInstitutionPresenter get() {
    return new AddInstitutionPresenter(recipientsDaosProvider.get(), fileHelperProvider.get());
  }

  public static Factory<AddInstitutionPresenter> create(
      Provider<RecipientsDaos> recipientsDaosProvider, Provider<FileHelper> fileHelperProvider) {
    return new AddInstitutionPresenterFactory(recipientsDaosProvider, fileHelperProvider);
  }

  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public AddInstitutionPresenterFactory(Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.fileHelperProvider = fileHelperProvider;
  }
}
