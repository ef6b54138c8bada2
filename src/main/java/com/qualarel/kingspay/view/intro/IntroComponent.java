/*
 * Activity-level component contract that adds a single method for filling an IntroActivity's
 * fields.
 */
package com.qualarel.kingspay.view.intro;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface IntroComponent extends ActivityComponent {

    void inject(IntroActivity fragment);
}
