/*
 * A WorkManager WorkerFactory that creates workers from an injected map of worker class to factory
 * provider. It returns null when no map entry fits the requested class name.
 */
package com.qualarel.kingspay.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Provider
import org.funktionale.option.Option
import org.funktionale.option.toOption

class MapWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerFactory>>
) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The first registered factory whose worker class matches the requested class creates the worker
        val factoryEntry = (
            workerFactories
                .entries
                .firstOrNull { Class.forName(workerClassName).isAssignableFrom(it.key) }
        ).toOption()
        val worker = if (factoryEntry.isEmpty()) {
            Option.None
        } else {
            // The provider is asked for its factory only when a matching worker is actually
            // requested.
            Option.Some(factoryEntry.get().value.get().create(appContext, workerParameters))
        }
        return worker.orNull()
    }

}
