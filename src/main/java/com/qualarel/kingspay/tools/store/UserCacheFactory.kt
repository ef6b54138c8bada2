/*
 * Creates UserCache instances bound to one user preferences source and computation scheduler, so
 * that each call returns a separate cache with its own map and thread.
 */
package com.qualarel.kingspay.tools.store

import com.qualarel.kingspay.tools.preferences.UserPreferences2
import io.reactivex.Scheduler

class UserCacheFactory(private val userPreferences: UserPreferences2,
                       private val computationScheduler: Scheduler) {

    fun <K, V : Any> createCache(provider: (UserKey<K>) -> V): UserCache<K, V> {
        return UserCache(userPreferences, computationScheduler, provider)
    }

}
