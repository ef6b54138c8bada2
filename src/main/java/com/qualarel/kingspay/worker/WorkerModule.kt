/*
 * Dagger module that supplies the WorkManager instance and binds the upload worker factory and the
 * upload scheduler to their interfaces.
 */
package com.qualarel.kingspay.worker

import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides

@Module
class WorkerModule {
    @Provides
    fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)

    @Provides
    fun provideWorkerFactory(impl: UploadDocumentWorker.Factory): WorkerFactory = impl

    @Provides
    fun provideScheduler(impl: DocumentUploadScheduler): UploadScheduler = impl
}
