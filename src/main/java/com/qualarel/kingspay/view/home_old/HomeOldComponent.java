/*
 * Declares the activity-level graph for the older home screen: injection into HomeOldActivity plus
 * the Intercom helper.
 */
package com.qualarel.kingspay.view.home_old;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.helpers.IntercomHelper;

public interface HomeOldComponent extends ActivityComponent {
  void inject(HomeOldActivity activity);

  IntercomHelper intercomHelper();
}
