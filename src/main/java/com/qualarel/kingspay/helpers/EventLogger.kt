package com.qualarel.kingspay.helpers

/**
 * Receives the analytics events of the payment flow (FirebaseEventLogger in the app).
 */
typealias EventLogger = RequestCallback
