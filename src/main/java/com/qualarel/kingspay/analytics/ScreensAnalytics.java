/*
 * Names each app screen as a constant for analytics. The list runs from Home and Login through the
 * recipient, amount, card, PIN, OTP and confirmation steps to EnterEmail.
 */
package com.qualarel.kingspay.analytics;

public enum ScreensAnalytics {
    Home,
    PaymentHistory,
    Settings,
    Login,
    Withdraw,
    Recharge,
    SelectRecipient,
    NonKcUser,
    ScanQrCode,
    SelectInstitution,
    SelectContact,
    SelectBank,
    ConfirmRecipient,
    EnterAmount,
    SelectCard,
    AddNewCard,
    PaymentConfirmation,
    PaymentSuccessful,
    PaymentFailed,
    EnterPin,
    EnterOtp,
    EnterTds,
    EnterCvv,
    UnifiedPayments,
    PendingTransaction,
    EnterEmail
}
