/*
 * Exposes to the home screen its presenter, Intercom helper, Amplitude client, a ManagersConsumer
 * and an RxPermissions instance, on top of everything ActivityComponent provides.
 */
package com.qualarel.kingspay.view.home;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;

public interface HomeComponent extends ActivityComponent {
  HomePresenter getPresenter();

  IntercomHelper getIntercomHelper();

  com.amplitude.api.AmplitudeClient getAmplitude2();

  ManagersConsumer getAdapter();

  com.tbruyelle.rxpermissions2.RxPermissions getEventBus();
}
