package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.service.KingspayApi
import com.google.gson.Gson
import io.reactivex.Scheduler

/**
 * The StripeRepository that the app graph builds through WalletDaoFactory and hands out as
 * settingsDao / stripeRepository.
 */
class WalletDao(service: KingspayApi,
                networkScheduler: Scheduler,
                gson: Gson) : StripeRepository(service, networkScheduler, gson)
