package com.qualarel.kingspay.view.home;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;

/**
 * Provision methods for the home screen, added to everything ActivityComponent already exposes.
 */
public interface HomeComponent extends ActivityComponent {
  HomePresenter presenter();

  IntercomHelper intercomHelper();

  com.amplitude.api.c amplitude2();

  ManagersConsumer rxBus();

  i.i.a.b eventBus();
}
