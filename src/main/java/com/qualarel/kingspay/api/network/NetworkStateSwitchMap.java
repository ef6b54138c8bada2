/*
 * Holds two lookup tables indexed by the ordinal of NetworkInfo.DetailedState, each sized to the
 * number of states. In both, BLOCKED maps to 1 and every other state stays 0. The static block
 * fills them, so they are ready as soon as the class loads.
 */
package com.qualarel.kingspay.api.network;

import android.net.NetworkInfo;

public final class NetworkStateSwitchMap {
    // Switch indexes for detailed network states; only BLOCKED is mapped
    public static final int[] $SwitchMap$android$net$NetworkInfo$DetailedState = new int[NetworkInfo.DetailedState.values().length];
    public static final int[] $SwitchMap$android$net$NetworkInfo$DetailedState$;

    static {
        $SwitchMap$android$net$NetworkInfo$DetailedState[NetworkInfo.DetailedState.BLOCKED.ordinal()] = 1;
        $SwitchMap$android$net$NetworkInfo$DetailedState$ = new int[NetworkInfo.DetailedState.values().length];
        $SwitchMap$android$net$NetworkInfo$DetailedState$[NetworkInfo.DetailedState.BLOCKED.ordinal()] = 1;
    }
}
