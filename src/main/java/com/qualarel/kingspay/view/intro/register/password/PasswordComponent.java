/*
 * Declares the Dagger component contract for injecting a DetailsFragment's dependencies.
 */
package com.qualarel.kingspay.view.intro.register.password;

import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent;

public interface PasswordComponent extends BaseFragmentComponent {
    void inject(DetailsFragment detailsFragment);
}
