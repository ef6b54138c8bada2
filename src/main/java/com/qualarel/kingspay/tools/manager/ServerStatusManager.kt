package com.qualarel.kingspay.tools.manager

import com.qualarel.kingspay.api.service.StatusApi
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.helpers.toDefaultError
import com.qualarel.kingspay.model.ServerStatusResponse
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.UnknownServerError
import io.reactivex.Scheduler
import io.reactivex.c0
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor
import java.util.Calendar
import java.util.TimeZone
import org.funktionale.either.Either
import p.c.b.a_2
import p.c.b.b

class ServerStatusManager constructor(
        uiScheduler: Scheduler,
        networkScheduler: Scheduler,
        serverStatusService: StatusApi,
        gson: Gson
) {
    /**
     * A PublishProcessor keeps no past values, so a request made before anything subscribes is
     * lost.
     */
    private val processor = PublishProcessor.create<Unit>()
    val sharedStatus = processor
            .i(ServerStatusFlowable(serverStatusService, gson))
            .g { serverStatusData ->
                val finishTimeOption = serverStatusData.finishTimeOption
                if (!finishTimeOption.c()) {
                    // The converted copy is not used; the status data passes through unchanged
                    serverStatusData.copy(finishTimeOption = b.a(finishTimeOption.a().convertFinishTime()))
                }
                serverStatusData
            }
            .b(networkScheduler)
            .a(uiScheduler)
            .j()


    /**
     * Each call asks for a fresh status; results arrive on sharedStatus.
     */
    fun requestStatus() {
        processor.onNext(Unit)
    }

    data class ServerStatusData(val isMaintained: Boolean, val finishTimeOption: a_2<Long>)

    private class ServerStatusFlowable(
            private val statusApi: StatusApi,
            private val gson: Gson
    ) : Function<Unit, c0<out ServerStatusData>> {
        /**
         * Calls getStatus anew for every request, so no response is cached here.
         */
        override fun apply(t: Unit): c0<out ServerStatusData> {
            return statusApi.getStatus()
                    .mapEitherKnownApiError(gson)
                    .toDefaultError()
                    .c(ResultMapper)
        }
    }

    private object ResultMapper : Function<Either<out AppError, ServerStatusResponse>, ServerStatusData> {
        override fun apply(it: Either<out AppError, ServerStatusResponse>): ServerStatusData {
            // Both sides of the Either become ServerStatusData, so a known API error still yields
            // a status value.
            val (maintained, finishTimeOption) = it.fold(ErrorToPair, StatusToPair)
            return ServerStatusData(maintained, finishTimeOption)
        }
    }

    /**
     * Only an UnknownServerError counts as maintenance; every other error reports the server as
     * not maintained.
     */
    private object ErrorToPair : (AppError) -> Pair<Boolean, a_2<Long>> {
        override fun invoke(it: AppError): Pair<Boolean, a_2<Long>> =
                (it is UnknownServerError) to a_2.a.a()
    }

    private object StatusToPair : (ServerStatusResponse) -> Pair<Boolean, a_2<Long>> {
        /**
         * The maintenance flag and finish time come straight from the response.
         */
        override fun invoke(it: ServerStatusResponse) =
                it.maintenanceMode to b.a(it.maintenanceFinishTime)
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
