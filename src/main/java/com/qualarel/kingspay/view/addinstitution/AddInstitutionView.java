/*
 * Contract for a view that can show and hide a progress indicator.
 */
package com.qualarel.kingspay.view.addinstitution;

public interface AddInstitutionView {
    void showProgress();

    void hideProgress();
}
