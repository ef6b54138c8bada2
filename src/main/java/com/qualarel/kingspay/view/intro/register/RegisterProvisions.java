/*
 * Adds the email step, the Intercom helper and the fill-information state to the ActivityComponent
 * accessors; RegisterComponent's builder returns this type.
 */
package com.qualarel.kingspay.view.intro.register;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.helpers.IntercomHelper;

public interface RegisterProvisions extends ActivityComponent {
    InitialRegistrationTrigger getEmailStep();

    IntercomHelper getIntercomHelper();

    RegistrationFlowState getFillInformation();

}
