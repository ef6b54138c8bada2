package com.qualarel.kingspay.util.config

object PaymentConfig {
    /**
     * Stripe's publishable key, the same placeholder App gives PaymentConfiguration.
     */
    const val publishableKey = "YOUR_STRIPE_PUBLISHABLE_KEY"
}
