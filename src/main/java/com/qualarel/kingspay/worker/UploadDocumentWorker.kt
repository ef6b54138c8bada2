/*
 * Uploads one scanned document in the background and turns the result into a WorkManager outcome.
 * enqueueUpload writes the file path, scan type ordinal and institution code into the request's
 * input data, and createWork reads them back, so the keys on both sides must match. Network errors
 * ask WorkManager to retry with backoff. Any other error, or success, ends the work and deletes
 * the scan file. Factory builds the worker with its injected dependencies.
 */
package com.qualarel.kingspay.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.qualarel.kingspay.dao.FileDaos
import com.qualarel.kingspay.helpers.isNetworkError
import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRightWithEither
import com.qualarel.kingspay.util.helper.StringValidator
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

class UploadDocumentWorker(
        appContext: Context,
        workerParameters: WorkerParameters,
        private val fileDaos: FileDaos,
        private val fileCrudHelper: StringValidator
) : RxWorker(appContext, workerParameters) {
    override fun createWork(): Single<ListenableWorker.Result> {

        // The !! checks rely on enqueueUpload always setting both strings; a request built
        // elsewhere without them throws here.
        val fileUrl = inputData.getString(KEY_FILE_URL)!!
        val institutionCode = inputData.getString(KEY_INSTITUTION_CODE)!!
        // The scan type travels as its enum ordinal, so reordering DocumentScanType changes how
        // pending requests decode; a missing key gives index -1 and throws.
        val scanType = DocumentScanType.values()[inputData.getInt(KEY_SCAN_TYPE_ORDINAL, -1)]

        return fileDaos
                .documentDaoObservable
                .switchMapToSingleRightWithEither {
                    it.uploadDocumentSingle(File(fileUrl), scanType, institutionCode)
                }
                .map { either ->
                    either.fold({
                        // Only network errors retry, so a failing server response ends the work at
                        // once instead of looping.
                        when (it.isNetworkError()) {
                            true -> Result.retry()
                            else -> Result.failure()
                        }
                    }, {
                        Result.success()
                    })
                }
                .doOnSuccess { result ->
                    // The scan file is only kept while the upload is going to be retried
                    if (result !is ListenableWorker.Result.Retry) {
                        fileCrudHelper.deleteFile(scanType.fileRelativePath)
                    }
                }
    }

    /**
     * Providers are resolved inside create, so each new worker gets its dependencies when
     * WorkManager builds it.
     */
    class Factory @Inject constructor(
            private val fileDaos: Provider<FileDaos>,
            private val fileCrudHelper: Provider<StringValidator>
    ) : WorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            val daos = fileDaos.get()
            val crudHelper = fileCrudHelper.get()
            return UploadDocumentWorker(appContext, params, daos, crudHelper)
        }

    }

    companion object {
        private const val KEY_FILE_URL = "key_file_url"
        private const val KEY_SCAN_TYPE_ORDINAL = "key_scan_type_ordinal"
        private const val KEY_INSTITUTION_CODE = "key_institution_code"

        fun enqueueUpload(workManager: WorkManager,
                          fileUrl: String,
                          scanType: DocumentScanType,
                          institutionCode: String) {
            // The work runs only while a network connection exists, and retries back off
            // exponentially from 500 ms.
            val request = OneTimeWorkRequestBuilder<UploadDocumentWorker>()
                    .setInputData(workDataOf(
                            KEY_FILE_URL to fileUrl,
                            KEY_SCAN_TYPE_ORDINAL to scanType.ordinal,
                            KEY_INSTITUTION_CODE to institutionCode
                    ))
                    .setConstraints(
                            Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                    )
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 500, TimeUnit.MILLISECONDS)
                    .build()

            // The file path is the unique work name, so enqueuing the same file again replaces the
            // earlier request; cancelWork and observeWork must be given this same path.
            workManager.enqueueUniqueWork(
                    fileUrl,
                    ExistingWorkPolicy.REPLACE,
                    request
            )
        }
    }
}
