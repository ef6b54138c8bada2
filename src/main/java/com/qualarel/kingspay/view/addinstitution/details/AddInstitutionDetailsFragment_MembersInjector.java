/*
 * Static field setters for an AddInstitutionDetailsFragment's analytics client and presenter,
 * which the details component calls presenter first, then analytics.
 */
package com.qualarel.kingspay.view.addinstitution.details;

public final class AddInstitutionDetailsFragment_MembersInjector implements dagger.MembersInjector<AddInstitutionDetailsFragment> {

    @Override
    public void injectMembers(AddInstitutionDetailsFragment instance) {
        // Members are set by the component through the static inject methods.
    }

    public static void injectAnalytics(AddInstitutionDetailsFragment instance,
                                       com.amplitude.api.AmplitudeClient newAnalytics) {
        instance.analytics = newAnalytics;
    }

    /**
     * Unchecked assignment: whatever the provider returns, null included, becomes the fragment's
     * presenter.
     */
    public static void injectPresenter(AddInstitutionDetailsFragment instance,
                                       AddInstitutionDetailsPresenter newPresenter) {
        instance.presenter = newPresenter;
    }
}
