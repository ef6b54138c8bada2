/*
 * Sets a capture fragment's presenter field, either from a held provider through injectMembers or
 * directly through the static injectPresenter, which component classes call with a presenter they
 * have already resolved.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureDocumentFragmentMembersInjector implements MembersInjector<CaptureDocumentFragment> {
  private final Provider<CaptureDocumentPresenter> presenterProvider;

  public CaptureDocumentFragmentMembersInjector(Provider<CaptureDocumentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CaptureDocumentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CaptureDocumentFragment instance, CaptureDocumentPresenter presenter) {
    instance.presenter = presenter;
  }
}
