/*
 * Manages a per-user document draft kept in a key-value store, and uploads scanned images for it.
 * Each user gets a DocumentDao, whose store path contains that user's id. An upload first asks the
 * Kingspay API for a presigned URL, then PUTs the file to that URL. If the PUT succeeds, it
 * records the returned object path in the draft under the scan type. Failures from the URL request
 * and the PUT pass through mapEitherKnownApiError, so callers receive Either results.
 * addImageScanSingle reads the currently stored draft, so it relies on a draft having been stored,
 * for example by initDocumentDraftSingle.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.api.service.UrlUploadService
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.model.DocumentDraft
import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.model.DocumentType
import com.qualarel.kingspay.model.GenerateUploadDocumentUrlRequest
import com.qualarel.kingspay.model.GenerateUploadUrlResponse
import com.qualarel.kingspay.model.ScanWithObjectPath
import com.qualarel.kingspay.tools.GsonConverter
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.store.Store
import com.qualarel.kingspay.tools.store.StoreFactory
import com.qualarel.kingspay.tools.store.ValueAndTime
import com.qualarel.kingspay.tools.store.UserCacheFactory
import com.qualarel.kingspay.tools.store.UserKey
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.RequestBody.Companion.asRequestBody
import org.funktionale.either.Either
import retrofit2.HttpException
import retrofit2.Response
import java.io.File

class FileDaos(private val gson: Gson,
               private val amazonService: UrlUploadService,
               private val kingsPayService: KingspayApi,
               private val keyValueStoreDb: StoreFactory,
               private val userCacheProvider: UserCacheFactory,
               private val networkScheduler: Scheduler,
               private val computationScheduler: Scheduler) {

    /**
     * Unwraps the draft from the value-and-time wrapper that the store emits after an update.
     */
    private object StoreValueExtractor : Function<ValueAndTime<DocumentDraft>, DocumentDraft> {
        override fun apply(value: ValueAndTime<DocumentDraft>) = value.value
    }

    /**
     * Unwraps the stored draft in the same way, and is used after initialising a draft.
     */
    private object DraftValueExtractor : Function<ValueAndTime<DocumentDraft>, DocumentDraft> {
        override fun apply(value: ValueAndTime<DocumentDraft>) = value.value
    }

    /**
     * Holds the DocumentDao instances built by the user cache factory, each from a user key.
     */
    val documentDaoObservable = userCacheProvider.createCache { userId -> DocumentDao(userId) }
            .get()

    inner class DocumentDao(private val key: UserKey<Void>) {
        // The store path embeds the user id, so each user's draft is persisted separately,
        // serialized by Gson as DocumentDraft.
        val store: Store<DocumentDraft> = Store<DocumentDraft>(computationScheduler, keyValueStoreDb.create("/user/${key.userId}/document/create", GsonConverter(gson, DocumentDraft::class.java)))

        fun addImageScanSingle(scanType: DocumentScanType, objectPath: String? = null):
                Single<DocumentDraft> {
            return store.updateWithData {
                val documentDraft = it.get().value
                // Drops any entry with the same scan type and then appends the new one, so each
                // type appears at most once. Sorting by ordinal keeps the order stable: entries
                // with ordinals 2 and 0, plus a new ordinal 1, come out as 0, 1, 2.
                val typesWithPaths = documentDraft.let {
                    it.scansTypesWithPaths.filter { it.scanType != scanType } +
                            ScanWithObjectPath(scanType, objectPath)

                }
                        .sortedBy { it.scanType.ordinal }
                        documentDraft.copy(scansTypesWithPaths = typesWithPaths)
            }
                    .map(StoreValueExtractor)
        }

        fun initDocumentDraftSingle(documentType: DocumentType): Single<DocumentDraft> {
            return store.updateWithData {
                // Replaces whatever draft was stored with an empty one of the given type.
                DocumentDraft(documentType, emptyList())
            }
                    .map(DraftValueExtractor)
        }

        private fun generateUploadUrl(request: GenerateUploadDocumentUrlRequest):
                Single<Either<AppError, GenerateUploadUrlResponse>> {
            // The request runs on the network scheduler, and errors are mapped into Either by
            // mapEitherKnownApiError.
            return kingsPayService.generateUploadDocumentUrl(request)
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
        }

        fun uploadDocumentSingle(document: File, scanType: DocumentScanType, institutionCode: String):
                Single<Either<AppError, DocumentDraft>> {
            return generateUploadUrl(GenerateUploadDocumentUrlRequest(institutionCode))
                    .flatMapRightWithEither { generateUploadUrlResponse ->
                        // Upload the file to the presigned URL, then record its object path in the draft
                        Single.create<Response<Void>> { subscriber ->
                            try {
                                // execute() is a blocking call, which is why the chain is
                                // subscribed on the network scheduler.
                                subscriber.onSuccess(amazonService
                                        .putUrl(generateUploadUrlResponse.presignedUrl, document
                                                .asRequestBody())
                                        .execute())
                            } catch (e: Exception) {
                                // An error is reported only while the subscriber is still active.
                                if (!subscriber.isDisposed) {
                                    subscriber.onError(e)
                                }
                            }
                        }
                                .map {
                                    if (!it.isSuccessful) {
                                        // A non-2xx response becomes an HttpException, so the
                                        // following mapEitherKnownApiError handles it like other
                                        // API errors.
                                        throw HttpException(it)
                                    }
                                    return@map generateUploadUrlResponse
                                }
                                .mapEitherKnownApiError(gson)
                                .flatMapRightWithEither {
                                    // The draft is updated only after the upload succeeded, using
                                    // the object path from the URL response.
                                    addImageScanSingle(scanType, generateUploadUrlResponse.objectPath)
                                            .map { Either.right(it) }
                                }
                                .subscribeOn(networkScheduler)
                    }
        }
    }
}
