package com.qualarel.kingspay.view.payment.cvv;

import io.reactivex.p_2;

import kotlin.m_2;

/**
 * Supplies the stream from cvvNextClicks() of the activity views; it becomes the second
 * CvvPresenter constructor argument.
 */
public final class EnterCvvActivityModuleFactory implements j.c.b<p_2<m_2>> {
  private final EnterCvvActivity.ActivityViews activityModule;

  public EnterCvvActivityModuleFactory(EnterCvvActivity.ActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  /**
   * Asks the views again on each call rather than keeping the first stream.
   */
  @Override
  public p_2<m_2> get() {
    return j.c.c.a(
        activityModule.cvvNextClicks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static j.c.b<p_2<m_2>> create(EnterCvvActivity.ActivityViews activityModule) {
    return new EnterCvvActivityModuleFactory(activityModule);
  }
}
