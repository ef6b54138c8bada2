/*
 * Screen contract for verification: shows the chosen type, messages, and progress state.
 */
package com.qualarel.kingspay.view.intro.login;

public interface VerificationView {

    void showVerificationType(VerificationType verificationType);

    void showMessage(String message);

    void showProgress();

    void hideProgress();
}
