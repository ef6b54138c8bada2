/*
 * Host callbacks for switching between registration screens and for receiving the chosen
 * VerificationType.
 */
package com.qualarel.kingspay.view.intro.register;

import com.qualarel.kingspay.view.intro.login.VerificationType;

public interface RegistrationFlowParent {
    void showEmailConfirmation();

    void showPhoneNumberEntry();

    void onVerificationTypeChosen(VerificationType verificationType);

    void showRemainingInformation();
}
