/*
 * Marker type that adds nothing to the ActivityComponent contract it extends.
 */
package com.qualarel.kingspay.view.addinstitution.account;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface AddInstitutionAccountComponent extends ActivityComponent {
}
