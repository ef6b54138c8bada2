package com.qualarel.kingspay.helpers

/**
 * The payment asks for the card PIN: a PaymentRequest with status "send_pin".
 */
typealias PinRequestData = PaymentRequest
