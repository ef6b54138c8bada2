/*
 * Plain field writes onto an AddInstitutionContactFragment for its analytics client and presenter,
 * with no checks and no required order between them.
 */
package com.qualarel.kingspay.view.addinstitution.contact;

public final class AddInstitutionContactFragment_MembersInjector implements dagger.MembersInjector<AddInstitutionContactFragment> {

    @Override
    public void injectMembers(AddInstitutionContactFragment instance) {
        // Members are set by the component through the static inject methods.
    }

    /**
     * Stores the argument unchecked, so a null would land in the field; the contact component
     * null-checks the client before calling here.
     */
    public static void injectAnalytics(AddInstitutionContactFragment instance,
                                       com.amplitude.api.AmplitudeClient newAnalytics) {
        instance.analytics = newAnalytics;
    }

    public static void injectPresenter(AddInstitutionContactFragment instance,
                                       AddInstitutionContactPresenter newPresenter) {
        instance.presenter = newPresenter;
    }
}
