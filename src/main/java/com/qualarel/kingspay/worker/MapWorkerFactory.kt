package com.qualarel.kingspay.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Keys are worker classes. A key matches when it is the requested class or a subclass of it.
 * Class.forName throws if the requested name cannot be loaded.
 */
class MapWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerFactory>>
) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The first registered factory whose worker class matches the requested class creates the worker
        val factoryEntry = p.c.b.b.a(
            workerFactories
                .entries
                .firstOrNull { Class.forName(workerClassName).isAssignableFrom(it.key) }
        )
        val worker = if (factoryEntry.c()) {
            p.c.b.a_2.b.b
        } else {
            p.c.b.a_2.c(factoryEntry.a().value.get().create(appContext, workerParameters))
        }
        return worker.d()
    }

}
