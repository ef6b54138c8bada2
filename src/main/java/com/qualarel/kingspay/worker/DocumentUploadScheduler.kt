/*
 * Lets callers start, cancel and watch document uploads through WorkManager, with each upload's
 * unique work name as the handle. observeWork looks up that name once, turns a missing entry into
 * FAILED, and otherwise follows the work's state through its LiveData on uiScheduler.
 */
package com.qualarel.kingspay.worker

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.qualarel.kingspay.model.DocumentScanType
import io.reactivex.Observable
import io.reactivex.Scheduler
import org.funktionale.option.firstOption

class DocumentUploadScheduler(val workManager: WorkManager,
                              val uiScheduler: Scheduler) : UploadScheduler {
    override fun cancelWork(uniqueWorkName: String) {
        workManager.cancelUniqueWork(uniqueWorkName)
    }

    override fun enqueueUpload(fileUrl: String, scanType: DocumentScanType, institutionCode: String) {
        UploadDocumentWorker.enqueueUpload(workManager, fileUrl, scanType, institutionCode)
    }

    override fun observeWork(uniqueWorkName: String): Observable<WorkInfo.State> =
            Observable.fromCallable {
                // get() blocks the subscribing thread until WorkManager answers, and only the
                // first WorkInfo under the name is used.
                workManager.getWorkInfosForUniqueWork(uniqueWorkName).get().firstOption()
            }.flatMap { result ->
                if (result.isEmpty()) {
                    // An unknown name gives one FAILED value rather than an empty stream, so
                    // callers always see a state.
                    Observable.just(WorkInfo.State.FAILED)
                } else {
                    val uuid = result.get().id
                    // Lookup errors also become FAILED, and the stream never completes by itself
                    // because the LiveData bridge has no end signal, so callers must dispose it.
                    liveDataObservable(workManager.getWorkInfoByIdLiveData(uuid))
                            .map { it.state }
                            .onErrorReturn { WorkInfo.State.FAILED }
                            .subscribeOn(uiScheduler)
                            .unsubscribeOn(uiScheduler)
                }
            }
}

/**
 * Emits every value the LiveData holds or takes while subscribed. observeForever and removeObserver
 * must run on the main thread, so subscribe and dispose it there.
 */
private fun <T> liveDataObservable(liveData: LiveData<T>): Observable<T> =
        Observable.create { emitter ->
            val observer = Observer<T> { value -> if (value != null) emitter.onNext(value) }
            liveData.observeForever(observer)
            // Removing the observer on dispose stops the LiveData from holding the emitter after
            // the subscriber leaves.
            emitter.setCancellable { liveData.removeObserver(observer) }
        }
