/*
 * Sets a confirm fragment's presenter field, either from a provider held by this injector or
 * directly through the static injectPresenter used by the component.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmDocumentFragmentMembersInjector
    implements MembersInjector<ConfirmDocumentFragment> {
  private final Provider<ConfirmDocumentPresenter> presenterProvider;

  public ConfirmDocumentFragmentMembersInjector(Provider<ConfirmDocumentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConfirmDocumentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ConfirmDocumentFragment instance, ConfirmDocumentPresenter presenter) {
    instance.presenter = presenter;
  }
}
