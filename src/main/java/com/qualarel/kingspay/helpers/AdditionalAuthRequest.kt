package com.qualarel.kingspay.helpers

/**
 * A payment step that needs more input from the user (PIN, OTP, CVV, 3-D Secure or unified
 * payments page); its RequestType tells which.
 */
typealias AdditionalAuthRequest = RequestTypeProvider
