/*
 * Publishes the device's network status as a Flowable backed by a BehaviorProcessor, so each new
 * subscriber gets the latest value at once. The constructor emits an initial status and then
 * registers a callback that recomputes and emits the status on every availability, capability or
 * loss event. Whether the device is connected comes from the active NetworkInfo. On API 23 and up
 * the type comes from the active Network's capabilities, and below that from the legacy
 * NetworkInfo type. Cellular results are refined through TelephonyManager into 2G, 3G or 4G.
 */
package com.qualarel.kingspay.api.network

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

class NetworkObservableProviderImpl(
        private val appContext: Context
) : NetworkObservableProvider {

    private val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Emits on every callback, even when nothing changed. Available is not a data class, so two
     * emissions for the same network type are not equal, and equality-based filtering will not
     * drop repeats.
     */
    private val statusProcessor = BehaviorProcessor.create<NetworkObservableProvider.NetworkStatus>()
    override val statusObservable: Flowable<NetworkObservableProvider.NetworkStatus> = statusProcessor

    init {
        // Each callback ignores its network argument and re-reads the active network. An event for
        // a non-default network therefore still reports the default network's status.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network?) {
                super.onAvailable(network)

                statusProcessor.onNext(getCurrentStatus())
            }

            override fun onCapabilitiesChanged(network: Network?, networkCapabilities: NetworkCapabilities?) {
                super.onCapabilitiesChanged(network, networkCapabilities)

                statusProcessor.onNext(getCurrentStatus())
            }

            override fun onLost(network: Network?) {
                super.onLost(network)

                statusProcessor.onNext(getCurrentStatus())
            }

        }

        // Emitting before registration gives subscribers a value even if no callback ever fires.
        statusProcessor.onNext(getCurrentStatus())
        // The request is built with no added requirements, so callbacks fire for networks the
        // builder's defaults match, not just the active one.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)

        // The Single is created but not used further
        Single.fromCallable { getCurrentStatus() }
    }

    /**
     * Both branches decide availability the same way: a missing or not-connected active
     * NetworkInfo gives Unavailable. The SDK check only picks how the type is found.
     */
    private fun getCurrentStatus(): NetworkObservableProvider.NetworkStatus {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo.toOption()

        return if (Build.VERSION.SDK_INT >= 23) {
            val activeNetwork = connectivityManager.activeNetwork.toOption()
            if (activeNetworkInfo.isDefined() && activeNetworkInfo.get().isConnected)
                // If activeNetworkInfo is connected but activeNetwork is null, this still reports
                // Available, with type UNKNOWN.
                NetworkObservableProvider.NetworkStatus.Available(getNetworkTypeFromNetwork(activeNetwork))
            else NetworkObservableProvider.NetworkStatus.Unavailable
        } else {
            if (activeNetworkInfo.isDefined() && activeNetworkInfo.get().isConnected)
                NetworkObservableProvider.NetworkStatus.Available(getNetworkTypeFromNetworkInfo(activeNetworkInfo.get()))
            else NetworkObservableProvider.NetworkStatus.Unavailable
        }
    }

    /**
     * A BLOCKED detailed state wins over the transport, so a blocked Wi-Fi network gives BLOCKED
     * rather than WIFI. Every mobile subtype is sent to the telephony lookup.
     */
    private fun getNetworkTypeFromNetworkInfo(networkInfo: NetworkInfo): NetworkType {
        val networkState = networkInfo.detailedState
        if (networkState != null) {
            when (networkState) {
                NetworkInfo.DetailedState.BLOCKED -> return NetworkType.BLOCKED
                else -> {
                }
            }
        }

        when (networkInfo.type) {
            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_MMS, ConnectivityManager.TYPE_MOBILE_SUPL, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> return getCellularNetworkType(appContext)
            ConnectivityManager.TYPE_WIFI -> return NetworkType.WIFI
            else -> return NetworkType.UNKNOWN
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun getNetworkTypeFromNetwork(activeNetwork: Option<out Network>): NetworkType {
        // Each missing piece (no network, no NetworkInfo, no capabilities) yields None, which
        // becomes UNKNOWN at the end.
        val networkType: Option<NetworkType> = if (!activeNetwork.isEmpty()) {
            val network = activeNetwork.get()
            val networkInfo = connectivityManager.getNetworkInfo(network).toOption()
            if (!networkInfo.isEmpty()) {

                val networkStateDetailedState = networkInfo.get().detailedState
                if (networkStateDetailedState != null) {
                    when (networkStateDetailedState) {
                        // This return leaves the whole function early and bypasses the Option
                        // chain.
                        NetworkInfo.DetailedState.BLOCKED -> return NetworkType.BLOCKED
                        else -> {
                        }
                    }
                }

                val networkCapabilities = connectivityManager.getNetworkCapabilities(network).toOption()
                if (!networkCapabilities.isEmpty()) {
                    val capabilities = networkCapabilities.get()
                    // Cellular is checked before Wi-Fi, so a network that reports both transports
                    // counts as cellular.
                    val type = if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        getCellularNetworkType(appContext)
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        NetworkType.WIFI
                    } else {
                        NetworkType.UNKNOWN
                    }

                    Option.Some(type)
                } else {
                    Option.None
                }
            } else {
                Option.None
            }
        } else {
            Option.None
        }

        return networkType.getOrElse { NetworkType.UNKNOWN }
    }

    /**
     * Reads the phone's current radio technology rather than anything tied to a given Network. Any
     * code not listed, including NETWORK_TYPE_UNKNOWN, maps to CELLULAR_UNKNOWN.
     */
    private fun getCellularNetworkType(context: Context): NetworkType {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> return NetworkType.CELLULAR_2G

            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS -> return NetworkType.CELLULAR_3G

            TelephonyManager.NETWORK_TYPE_LTE -> return NetworkType.CELLULAR_4G

            else -> return NetworkType.CELLULAR_UNKNOWN
        }
    }
}
