/*
 * Exposes one operation: injecting dependencies into the email login fragment.
 */
package com.qualarel.kingspay.view.intro.login.with_email;

public interface LoginWithEmailComponent {

    void inject(LoginWithEmailFragment loginWithPhoneNumberFragment);
}
