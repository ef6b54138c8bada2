/*
 * Small extension mappers from response models to the values the app uses: card data, an avatar
 * URL and a decimal amount.
 */
package com.qualarel.kingspay.model

import com.qualarel.kingspay.helpers.fromMinorUnits
import java.math.BigDecimal

/**
 * Throws NullPointerException if id, brand or last4 is null, while the other fields pass through
 * as they are.
 */
fun CreateStripeCardResponse.toCardData(): Sources.CardData = Sources.CardData(
    id = id!!,
    brand = brand!!,
    country = country,
    expMonth = expMonth,
    expYear = expYear,
    last4 = last4!!,
    authorizationCode = authorizationCode,
    type = type
)

fun User.getAvatar(): String? = avatar?.url

fun InterswitchPaymentDetails.getAmountAsDouble(): BigDecimal =
    fromMinorUnits(amount.toLong())
