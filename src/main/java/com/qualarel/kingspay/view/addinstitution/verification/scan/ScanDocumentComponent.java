package com.qualarel.kingspay.view.addinstitution.verification.scan;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.model.DocumentType;

import java.util.List;

/**
 * Adds the scan screen's presenter, document type and step list to what ActivityComponent exposes.
 */
public interface ScanDocumentComponent extends ActivityComponent {
    ScanDocumentPresenter getPresenter();
    DocumentType getDocumentType();
    List<ScanDocumentStep> getScanSteps();
}
