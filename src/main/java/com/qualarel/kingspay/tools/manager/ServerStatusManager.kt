/*
 * Fetches server maintenance status on demand and delivers it to subscribers. Each requestStatus
 * call pushes a signal into a processor, and the shared stream turns each signal into a status API
 * call. It folds a success or an error into a ServerStatusData, passes any finish time through
 * convertFinishTime and emits on the UI scheduler. Subscribers must be attached before requesting,
 * since the processor keeps no past signals.
 */
package com.qualarel.kingspay.tools.manager

import com.qualarel.kingspay.api.service.StatusApi
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.helpers.toDefaultError
import com.qualarel.kingspay.model.ServerStatusResponse
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.UnknownServerError
import io.reactivex.Scheduler
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor
import java.util.Calendar
import java.util.TimeZone
import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.toOption

class ServerStatusManager constructor(
        uiScheduler: Scheduler,
        networkScheduler: Scheduler,
        serverStatusService: StatusApi,
        gson: Gson
) {
    /**
     * A PublishProcessor buffers nothing, so a request made while nobody subscribes is lost.
     */
    private val processor = PublishProcessor.create<Unit>()
    /**
     * share() lets all subscribers use one upstream subscription, so one request yields one API
     * call however many observe it.
     */
    val sharedStatus = processor
            .flatMapSingle(ServerStatusFlowable(serverStatusService, gson))
            .map { serverStatusData ->
                val finishTimeOption = serverStatusData.finishTimeOption
                if (!finishTimeOption.isEmpty()) {
                    // The converted copy replaces the status data
                    serverStatusData.copy(finishTimeOption = finishTimeOption.get().convertFinishTime().toOption())
                } else {
                    serverStatusData
                }
            }
            .subscribeOn(networkScheduler)
            .observeOn(uiScheduler)
            .share()


    fun requestStatus() {
        processor.onNext(Unit)
    }

    /**
     * finishTimeOption is empty when the response had no finish time or the request failed.
     */
    data class ServerStatusData(val isMaintained: Boolean, val finishTimeOption: Option<Long>)

    private class ServerStatusFlowable(
            private val statusApi: StatusApi,
            private val gson: Gson
    ) : Function<Unit, SingleSource<out ServerStatusData>> {
        override fun apply(t: Unit): SingleSource<out ServerStatusData> {
            return statusApi.getStatus()
                    .mapEitherKnownApiError(gson)
                    .toDefaultError()
                    .map(ResultMapper)
        }
    }

    private object ResultMapper : Function<Either<out AppError, ServerStatusResponse>, ServerStatusData> {
        override fun apply(it: Either<out AppError, ServerStatusResponse>): ServerStatusData {
            // fold applies ErrorToPair to an error and StatusToPair to a response, so an error
            // that arrives as a Left still yields status data.
            val (maintained, finishTimeOption) = it.fold(ErrorToPair, StatusToPair)
            return ServerStatusData(maintained, finishTimeOption)
        }
    }

    private object ErrorToPair : (AppError) -> Pair<Boolean, Option<Long>> {
        /**
         * Only an UnknownServerError is reported as maintenance; every other error reads as not
         * maintained.
         */
        override fun invoke(it: AppError): Pair<Boolean, Option<Long>> =
                (it is UnknownServerError) to Option.empty()
    }

    private object StatusToPair : (ServerStatusResponse) -> Pair<Boolean, Option<Long>> {
        /**
         * A null finish time becomes an empty option.
         */
        override fun invoke(it: ServerStatusResponse) =
                it.isMaintained to it.finishTime.toOption()
    }
    
    private fun Long.convertFinishTime() : Long {
        val client = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
            timeInMillis = this@convertFinishTime
            timeZone = TimeZone.getDefault()
        }
    
        return client.timeInMillis
    }
}
