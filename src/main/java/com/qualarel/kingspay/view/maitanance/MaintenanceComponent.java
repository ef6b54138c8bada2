/*
 * Activity component that also hands out the Intercom helper.
 */
package com.qualarel.kingspay.view.maitanance;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.helpers.IntercomHelper;

public  interface MaintenanceComponent extends ActivityComponent{

    IntercomHelper intercomHelper();

}
