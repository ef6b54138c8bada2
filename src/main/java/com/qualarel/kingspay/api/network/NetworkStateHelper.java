/*
 * Builds a ConnectivityChecker that reports whether the active network was connected at the moment
 * of the call. Each checker fixes its answer when it is created, so callers must call
 * getConnectionState again to see later changes.
 */
package com.qualarel.kingspay.api.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateHelper {
    public static final NetworkConfig.ConnectivityChecker getConnectionState(ConnectivityManager connectivityManager) {
        return createConnectionState(connectivityManager);
    }

    private static final NetworkConfig.ConnectivityChecker createConnectionState(final ConnectivityManager connectivityManager) {
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return new NetworkConfig.ConnectivityChecker() {
                // Left at its default of false, so when there is no active network the checker
                // always reports unavailable.
                private boolean connected;

                @Override
                public boolean isNetworkAvailable() {
                    return connected;
                }
            };
        } else {
            return new NetworkConfig.ConnectivityChecker() {
                // Read once when the checker is built; later connects or drops do not change the
                // answer.
                private final boolean connected = networkInfo.isConnected();

                @Override
                public boolean isNetworkAvailable() {
                    return connected;
                }
            };
        }
    }
}
