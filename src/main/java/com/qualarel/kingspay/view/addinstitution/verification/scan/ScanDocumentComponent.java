/*
 * Declares what the scan-document graph exposes beyond ActivityComponent: the shared presenter,
 * the document type and the scan steps. Its default methods only rename existing ActivityComponent
 * accessors, so each returns exactly what the underlying accessor returns.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.model.DocumentType;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.worker.UploadScheduler;

import io.reactivex.Scheduler;

import java.util.List;

public interface ScanDocumentComponent extends ActivityComponent {
    ScanDocumentPresenter getPresenter();
    DocumentType getDocumentType();
    List<ScanDocumentStep> getScanSteps();

    /*
     * The capture and confirm components ask for these under other names; each answers with what
     * the ActivityComponent accessor gives.
     */
    default FileDaos getFileDaos() { return fileDaos(); }

    default FileHelper getFileHelper() { return fileHelper(); }

    default RecipientsDaos getRecipientsDaos() { return recipientsDaos(); }

    /**
     * Main scheduler, the same one the presenter receives.
     */
    default Scheduler getScheduler() { return mainScheduler(); }

    /**
     * Maps to workerManager(), which DaggerScanDocumentComponent reads from
     * AppComponent.getWorkerFactory().
     */
    default UploadScheduler getUploadScheduler() { return workerManager(); }
}
