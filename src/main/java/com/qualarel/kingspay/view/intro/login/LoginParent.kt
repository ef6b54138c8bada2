package com.qualarel.kingspay.view.intro.login

/**
 * The host of the login screens (LoginActivity); the screens reach it through getLoginFlowParent.
 */
interface LoginParent {

    /**
     * Shows the login screen of this type, returning to it when it is already on the back stack.
     */
    fun setLoginType(loginType: VerificationType)

    fun openPhoneNumberVerification(phoneNumber: String)

    /**
     * Leaves the login for the registration flow.
     */
    fun showProgress()

    /**
     * The login succeeded: opens home.
     */
    fun hideProgress()
}
