/*
 * Login activity graph; declares nothing beyond what ActivityComponent already requires.
 */
package com.qualarel.kingspay.view.intro.login;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface LoginComponent extends ActivityComponent{
}
