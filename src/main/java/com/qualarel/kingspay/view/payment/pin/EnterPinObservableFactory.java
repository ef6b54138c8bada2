package com.qualarel.kingspay.view.payment.pin;

import io.reactivex.p_2;

import kotlin.m_2;

public final class EnterPinObservableFactory implements j.c.b<p_2<m_2>> {
  private final EnterPinActivity.PinViews enterPinModule;

  public EnterPinObservableFactory(EnterPinActivity.PinViews enterPinModule) {
    this.enterPinModule = enterPinModule;
  }

  public static j.c.b<p_2<m_2>> create(EnterPinActivity.PinViews enterPinModule) {
    return new EnterPinObservableFactory(enterPinModule);
  }

  /**
   * Each call asks the views for nextClicks() again rather than reusing a stream obtained earlier.
   */
  @Override
  public p_2<m_2> get() {
    return j.c.c.a(
        enterPinModule.nextClicks(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
