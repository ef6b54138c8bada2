/*
 * Contract for queuing, cancelling and observing background upload work, each keyed by a string
 * id.
 */
package com.qualarel.kingspay.worker;

import androidx.work.WorkInfo;

import com.qualarel.kingspay.model.DocumentScanType;

import io.reactivex.Observable;

public interface UploadScheduler {

    void enqueueUpload(String id, DocumentScanType type, String token);

    void cancelWork(String id);

    Observable<WorkInfo.State> observeWork(String id);
}
