/*
 * Dagger component contract for settings: injects SettingsActivity and exposes its
 * ManagersConsumer.
 */
package com.qualarel.kingspay.view.settings;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;

public interface SettingsComponent extends ActivityComponent {
    void inject(SettingsActivity target);

    ManagersConsumer getManagersConsumer();
}
