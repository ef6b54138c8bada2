/*
 * Contract for building a ListenableWorker from the application Context and the WorkerParameters
 * that WorkManager supplies.
 */
package com.qualarel.kingspay.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerFactory {
    ListenableWorker create(Context appContext, WorkerParameters params);
}
