/*
 * Asks the API to create a Stripe customer on the network scheduler and turns known API errors
 * into Either lefts using gson. It returns the customer's stripeToken, and a null token becomes an
 * empty string.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.tools.extensions.mapRight
import com.google.gson.Gson
import io.reactivex.Scheduler

class CustomerDao(private val networkScheduler: Scheduler,
                  private val gson: Gson,
                  private val kingsPayService: KingspayApi) {


    fun createCustomerSingle() = kingsPayService.createStripeCustomer()
            .subscribeOn(networkScheduler)
            .mapEitherKnownApiError(gson)
            .mapRight { it.stripeToken.orEmpty() }
}
