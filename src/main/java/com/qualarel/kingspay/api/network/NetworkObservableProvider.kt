/*
 * Declares a stream of network status values, each either available with a NetworkType or
 * unavailable.
 */
package com.qualarel.kingspay.api.network

import io.reactivex.Flowable

interface NetworkObservableProvider {
    val statusObservable: Flowable<NetworkStatus>

    sealed class NetworkStatus {
        class Available(val networkType: NetworkType) : NetworkStatus()
        object Unavailable : NetworkStatus()
    }
}
