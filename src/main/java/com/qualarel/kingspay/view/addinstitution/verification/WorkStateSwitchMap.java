/*
 * Gives the four WorkInfo states ENQUEUED, RUNNING, BLOCKED and SUCCEEDED the codes 1 to 4,
 * indexed by ordinal, so the codes do not depend on the order in which the enum declares its
 * states.
 */
package com.qualarel.kingspay.view.addinstitution.verification;

import androidx.work.WorkInfo;

// Maps WorkInfo.State values to switch case indices.
public final class WorkStateSwitchMap {
    /**
     * Sized from values().length so every state has a slot; any state not set below, such as
     * FAILED or CANCELLED, keeps Java's default of 0.
     */
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State = new int[WorkInfo.State.values().length];

    static {
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.RUNNING.ordinal()] = 2;
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.BLOCKED.ordinal()] = 3;
        $SwitchMap$androidx$work$WorkInfo$State[WorkInfo.State.SUCCEEDED.ordinal()] = 4;
    }
}
